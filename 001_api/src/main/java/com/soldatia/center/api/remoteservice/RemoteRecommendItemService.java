package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ItemDto;

import java.util.List;

/**
 * 首推商品
 *
 */
@AdvancedFeignClient
public interface RemoteRecommendItemService {

    /**
     * 批量推荐商品
     *
     * @param items
     * @return
     */
    DubboResult<Void> recommendBatch(List<Long> items);

    /**
     * 获取推荐商品
     *
     * @return
     */
    DubboResult<List<ItemDto>> findRecommendItemList();

    /**
     * 删除推荐商品
     *
     * @param id
     * @return
     */
    DubboResult<Boolean> deleteItemRecommend(Long id);

    /**
     * 排序商品
     *
     * @param orderIds
     * @return
     */
    DubboResult<Integer> sortItemRecommend(List<Long> orderIds);

    /**
     * 根据条件 查找商品
     *
     * @return
     */
    DubboResult<List<ItemDto>> findRecommendIndex();

}
