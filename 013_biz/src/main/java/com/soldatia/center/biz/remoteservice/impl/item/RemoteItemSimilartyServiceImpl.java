/*
 * Exposes the item similarity job as a remote call: doItemSimilarityJob runs
 * ItemSimilarityBo.doSimilarity and returns nothing, so the caller is held until doSimilarity
 * returns.
 */
package com.soldatia.center.biz.remoteservice.impl.item;

import com.soldatia.center.api.remoteservice.item.RemoteItemSimilartyService;
import com.soldatia.center.biz.bo.ItemSimilarityBo;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteItemSimilartyServiceImpl implements RemoteItemSimilartyService {

    @Resource
    private ItemSimilarityBo itemSimilarityBo;

    @Override
    public void doItemSimilarityJob() {
        itemSimilarityBo.doSimilarity();
    }
}
