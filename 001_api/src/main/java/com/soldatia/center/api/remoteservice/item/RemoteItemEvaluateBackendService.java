/*
 * Declares remote calls for item evaluations: listing, counting, finding the max sort value, add,
 * update, delete, reordering and batch import.
 */
package com.soldatia.center.api.remoteservice.item;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.item.ItemEvaluateDto;
import com.soldatia.center.api.params.item.BatchImportItemEvaluateParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteItemEvaluateBackendService {

    List<ItemEvaluateDto> queryItmeEvalList(Long itemId);

    Integer queryItemEvalCount(Long itemId);

    /**
     * Returns the highest sort value among an item's evaluations.
     */
    Integer queryMaxSort(Long itemId);

    Integer addItemEval(ItemEvaluateDto itemEval);

    Integer updateItemEval(ItemEvaluateDto itemEval);

    Integer deletedItemEval(Long id);

    /**
     * Takes an item id and a list of Long ids for reordering.
     */
    Integer sortItemEval(Long itemId, List<Long> list);

    /**
     * The import is keyed by merchantCode, not item id.
     */
    Integer batchImportItemEval(String merchantCode, List<BatchImportItemEvaluateParams> list);
}
