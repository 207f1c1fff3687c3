package com.soldatia.center.api.remoteservice.advert;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.advert.CollectionAdvertDto;

import java.util.List;

/**
 * Writes return ResultDto<Boolean>, while reads return the dto directly. Deletion takes the whole
 * dto rather than an id. findByCollectionId and findById both take a Long but are separate
 * lookups.
 */
@AdvancedFeignClient
public interface RemoteCollectionAdvertService {

    /**
     * 插入广告位对应的推广链接
     * @param advert
     * @return
     */
    ResultDto<Boolean> insertCollectionAdvert(CollectionAdvertDto advert);

    /**
     * 根据id查询收藏广告
     * @param id
     * @return
     */
    CollectionAdvertDto findByCollectionId(Long id);

    /**
     * 根据ID获取收藏广告
     * @param id
     * @return
     */
    CollectionAdvertDto findById(Long id);

    /**
     * 删除收藏广告
     * @param advert
     * @return
     */
    ResultDto<Boolean> deletedCollectionAdvert(CollectionAdvertDto advert);

    /**
     * 更新收藏广告
     * @param advert
     * @return
     */
    ResultDto<Boolean> updateCollectionAdvert(CollectionAdvertDto advert);

    /**
     * 查詢收藏有关联广告
     * @return
     */
    List<CollectionAdvertDto> listAllCollectionAdvert();
}
