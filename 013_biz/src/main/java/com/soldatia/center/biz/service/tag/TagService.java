package com.soldatia.center.biz.service.tag;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.tag.TagDto;
import com.soldatia.center.api.params.tag.TagPageParam;

import java.util.List;

/**
 * 标签相关
 *
 */
public interface TagService {

	/**
	 * 保存标签
	 * 
	 * @param tag
	 * @return
	 */
	ResultDto<Boolean> saveTag(TagDto tag);

	/**
	 * 删除标签
	 * 
	 * @param tagId
	 * @return
	 */
	Boolean delete(Long tagId);

	/**
	 * 根据标签类型查询标签
	 * 
	 * @param tagTypeId
	 * @return
	 */
	List<TagDto> findByTypeId(Long tagTypeId);

	/**
	 * 查询标签分页信息
	 * 
	 * @param param
	 * @return /
	 */
	PagenationDto<TagDto> queryPage(TagPageParam param);
}
