package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.DetailRecommendDto;
import com.soldatia.center.api.dto.ItemSimpleDto;

import java.util.List;

/**
 * 详情页推荐接口
 */
@AdvancedFeignClient
public interface RemoteDetailRecommendService {

    /**
     * 查询detail推荐
     *
     * @param itemId 商品id
     * @return
     */
    DubboResult<List<DetailRecommendDto>> findByItemId(Long itemId);
    /**
     * 查询detail推荐
     *
     * @param itemId 商品id
     * @return
     */
    DubboResult<List<DetailRecommendDto>> queryDetailRecommend(Long itemId);

    /**
     * 保存商品推荐
     *
     * @param recommends
     * @return
     */
    DubboResult<Boolean> saveDetailRecommend(List<DetailRecommendDto> recommends);

    /**
     * 查询item简单包装类
     *
     * @param itemId
     * @return
     */
    DubboResult<ItemSimpleDto> queryItemDetail(Long itemId);

}
