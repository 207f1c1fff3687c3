package com.soldatia.center.biz.service.tag;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.tag.TagDto;

import java.util.List;

/**
 * 商品标签
 *
 */
public interface ItemTagService {

	/**
	 * 根据商品ID查询标签数据
	 * 
	 * @param itemId
	 * @return
	 */
	List<TagDto> findByItemId(Long itemId);

	/**
	 * 保存商品标签数据
	 * 
	 * @param itemId
	 * @param tags
	 * @return
	 */
	ResultDto<Boolean> saveItemTag(Long itemId, List<Long> tags);

	/**
	 * 复制标签映射
	 * 
	 * @param fromItemId
	 * @param toItemId
	 * @return
	 */
	Boolean copyItemTag(Long fromItemId, Long toItemId);
	/**
	 * 根据ID删除
	 * 
	 * @param itemId
	 * @return
	 */
	Boolean deleteByItemId(Long itemId);

	/**
	 * Batch form of deleteByItemId for several items. Like the single-item delete, it returns a
	 * Boolean rather than a count of removed mappings.
	 */
	Boolean batchDeleteByItemId(List<Long> itemIds);
	/**
	 * 根据商品ID集合查询
	 * 
	 * @param itemIds
	 * @return /
	 */
	List<TagDto> findByItemIds(List<Long> itemIds);
}
