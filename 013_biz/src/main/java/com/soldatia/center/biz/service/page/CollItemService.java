package com.soldatia.center.biz.service.page;

import com.soldatia.center.api.dto.page.CollItemDto;
import com.soldatia.center.api.dto.page.CollItemSaveDto;

import java.util.List;

/**
 * Items inside a product group, keyed by category id and item id. Sort values order the items
 * within a group, and findMaxSort gives the current highest. deleted4Phy and batchDeleted remove
 * rows physically.
 */
public interface CollItemService {

    /**
     * 根据商品组查询商品
     * @param categoryId
     * @return
     */
    List<CollItemDto> queryItemListBySort(Long categoryId);

    /**
     * 根据ids查询商品分组中的商品
     * @param categoryId
     * @param ids
     * @return
     */
    List<CollItemDto> queryItemListBySortWithItemIds(Long categoryId, List<Long> ids);


    /**
     * 批量添加分组中的商品
     * @return
     */
    Integer addCollItemList(List<CollItemSaveDto> items);

    /**
     * 更新分组中的商品列表
     * @param items
     * @return
     */
    Integer updateCollItemList(List<CollItemSaveDto> items);

    /**
     * 获取最大的排序值
     * @param categoryId
     * @return
     */
    Integer findMaxSort(Long categoryId);

    /**
     * 物理删除分类中的商品
     * @param categoryId
     * @param itemId
     * @return
     */
    Integer deleted4Phy(Long categoryId, Long itemId);

    /**
     * 批量物理删除分类中的商品
     * @param ids
     * @return
     */
    Integer batchDeleted(List<Long> ids);

    /**
     * 排序值更新
     * @param categoryId
     * @param itemIds
     * @return
     */
    Integer sort(Long categoryId, List<Long> itemIds);

    /**
     * 状态更新
     * @param categoryId
     * @param itemIds
     * @return
     */
    Integer updateStatusBatch(Long categoryId, List<Long> itemIds,Integer status);

    /**
     * Looks up a single item within a group by category id and item id.
     */
    CollItemDto queryItem(Long categoryId, Long itemId);
}
