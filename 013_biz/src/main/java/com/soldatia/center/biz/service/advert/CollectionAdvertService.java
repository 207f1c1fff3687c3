package com.soldatia.center.biz.service.advert;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.advert.CollectionAdvertDto;

import java.util.List;

/**
 * Writes return ResultDto<Boolean> instead of a count. Delete takes the whole DTO rather than an
 * id. findByCollectionId and findById look up by different keys.
 */
public interface CollectionAdvertService {
    /**
     * 新增集合
     *
     * @param collectionAdvertDto
     * @return
     */
    ResultDto<Boolean> insertCollectionAdvert(CollectionAdvertDto collectionAdvertDto);

    /**
     * 通过集合id，查询数据
     *
     * @param collectionId
     * @return
     */
    CollectionAdvertDto findByCollectionId(Long collectionId);

    /**
     * 通过Id，查询
     *
     * @param id
     * @return
     */
    CollectionAdvertDto findById(Long id);

    /**
     * 删除集合广告
     *
     * @param collectionAdvertDto
     * @return
     */
    ResultDto<Boolean> deletedCollectionAdvert(CollectionAdvertDto collectionAdvertDto);

    /**
     * 更新集合广告
     *
     * @param collectionAdvertDto
     * @return
     */
    ResultDto<Boolean> updateCollectionAdvert(CollectionAdvertDto collectionAdvertDto);

    /**
     * 查询所有的集合信息
     *
     * @return
     */
    List<CollectionAdvertDto> listAllCollectionAdvert();
}
