/*
 * Declares item evaluation operations, mostly keyed by item id: listing and counting an item's
 * evaluations, reading its highest sort value, single add, update and delete, reordering by id
 * list, and bulk insert.
 */
package com.soldatia.center.biz.service.item;

import com.soldatia.center.api.dto.item.ItemEvaluateDto;

import java.util.List;

/**
 * @desc 商品评价
 **/
public interface ItemEvaluateService {

    List<ItemEvaluateDto> queryItmeEvalList(Long itemId);

    Integer queryItemEvalCount(Long itemId);

    Integer queryMaxSort(Long itemId);

    Integer addItemEval(ItemEvaluateDto itemEvaluateDto);

    Integer updateItemEval(ItemEvaluateDto itemEvaluateDto);

    Integer deletedItemEval(Long id);

    Integer sortItemEval(Long itemId, List<Long> ids);

    Integer batchInsertItemEval(Long itemId,List<ItemEvaluateDto> itemEvaluateDto);
}
