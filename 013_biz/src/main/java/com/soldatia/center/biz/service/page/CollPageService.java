package com.soldatia.center.biz.service.page;

import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.page.CollPageDto;
import com.soldatia.center.api.params.CollItemListQueryParam;

import java.util.List;

/**
 * Product group service: list, add and update groups, fetch one by id, and query the items a group
 * contains.
 */
public interface CollPageService {
    /**
     * 查询商品分组信息
     * @return
     */
    List<CollPageDto> queryList();

    /**
     * 添加商品分组
     * @param collPageDto
     * @return
     */
    Integer addCollPage(CollPageDto collPageDto);

    /**
     * 更新商品分组
     * @param collPageDto
     * @return
     */
    Integer updateCollPage(CollPageDto collPageDto);


    /**
     * 查询商品集合中的商品列表
     * @param collItemListQueryParam
     * @return
     */
    List<ItemDto> queryCollItemIndex(CollItemListQueryParam collItemListQueryParam);

    /**
     * 获取商品集合
     * @param collectionId
     * @return
     */
    CollPageDto findById(Long collectionId);
}
