/*
 * Declares recommendation access per item ID: two list lookups, a batch save reporting success as
 * a boolean, and an ItemSimpleDto lookup.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.DetailRecommendDto;
import com.soldatia.center.api.dto.ItemSimpleDto;

import java.util.List;

public interface DetailRecommendService {

    /**
     * 根据商品id获取详情推荐列表
     * @param itemId
     * @return
     */
    List<DetailRecommendDto> findListByItemId(Long itemId);


    List<DetailRecommendDto> queryDetailRecommend(Long itemId);


    boolean saveDetailRecommend(List<DetailRecommendDto> params);

    ItemSimpleDto queryItemDetail(Long itemId);
}
