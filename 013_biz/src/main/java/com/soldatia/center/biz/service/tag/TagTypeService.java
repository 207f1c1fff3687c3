package com.soldatia.center.biz.service.tag;

import com.soldatia.center.api.dto.CategoryDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.tag.TagTypeDto;
import com.soldatia.center.api.params.tag.QueryTagTypeParam;

import java.util.List;

/**
 * 标签 类型
 *
 */
public interface TagTypeService {

	/**
	 * 保存标签分类
	 * 
	 * @param tagType
	 * @param categoryIds
	 * @return
	 */
	ResultDto<Boolean> saveTagType(TagTypeDto tagType, List<Long> categoryIds);

	/**
	 * 查询标签类型
	 * 
	 * @return
	 */
	List<TagTypeDto> queryTagType(QueryTagTypeParam param);

	/**
	 * 删除标签分类
	 * 
	 * @param tagTypeId
	 * @return
	 */
	Boolean deleteTagType(Long tagTypeId);

	/**
	 * 查询标签分类
	 * 
	 * @param itemId
	 * @return
	 */
	ResultDto<List<TagTypeDto>> findByItemId(Long itemId);

	/**
	 * 根据标签类型查询分类
	 * 
	 * @param tagTypeId
	 * @return
	 */
	List<CategoryDto> findCategoryByTypeId(Long tagTypeId);
}
