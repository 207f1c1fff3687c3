package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.ItemAdvertDto;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.ItemSimpleDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.item.ItemPageParams;
import com.soldatia.center.common.entity.item.QihoItemEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ItemService {
    /**
     * 查询商品分页
     * @param itemDto
     * @param pageNo
     * @param pageSize
     * @return
     */
	PagenationDto<ItemDto> queryItemPage(ItemDto itemDto, Integer pageNo, Integer pageSize);

	/**
	 * 根据id批量查询
	 */
	Map<Long, QihoItemEntity> selectByIds(List<Long> itemIds);

    /**
     * Same parameter and return types as selectByIds.
     */
    Map<Long, QihoItemEntity> selectByIdList(List<Long> itemIds);

    /**
     * 创建商品
     * @param item
     * @return
     */
    Long createItem(ItemDetailDto item);

    /**
     * 更新商品
     * @param item
     */
    void updateItem(ItemDetailDto item);

    /**
     * 查询商品详情
     * @param itemId
     * @return
     */
    ItemDetailDto queryItemDetail(Long itemId);

    /**
     * 上下架商品
     * @param itemIds
     * @param status
     */
    void updateStatus(List<Long> itemIds, String status,Long merchantId);

    /**
     * 批量删除商品
     * @param itemIds
     */
    void deleteBatch(List<Long> itemIds, Long merchantId);

    /**
     * 根据itemId批量查询商品
     * @param itemIds
     * @return
     */
	List<ItemDto> findItemDtoByItemIds(Set<Long> itemIds);

    /**
     * 查询首页推荐商品列表
     * @return
     */
    List<ItemDto> findRecommendIndex();

    /**
     * 查询商品基础信息
     * @param itemId
     * @return
     */
    ItemSimpleDto queryItemSimpleDto(Long itemId);

    /**
     * 批量查询商品基础信息
     * @param itemDto
     * @return
     */
    List<ItemSimpleDto> queryItemSimpleList(ItemDto itemDto);

    /**
     * 更新商品的扩展参数
     * @param itemAdvertDto
     */
    void updateExtParamByItemId(ItemAdvertDto itemAdvertDto);

    /**
     * 通过商品ID查询商品扩展参数
     * @param itemId
     * @return
     */
    ItemAdvertDto queryExtParamByItemId(Long itemId);


    /**
     * <p>Description: 通过商品id查询库存</p>
     *
     * @param itemId 商品id
     * @return Long 虚拟库存
     */
    Long queryItemStockByItemId(Long itemId);

    /**
     * <p>Description: 更新虚拟库存</p>
     *
     * @param itemId 商品id
     * @return Long 虚拟库存
     */
    Long updateVirtailStock(Long itemId);

	/**
	 * Overload of queryItemPage that takes one params object instead of a DTO plus page number and
	 * size.
	 */
	PagenationDto<ItemDto> queryItemPage(ItemPageParams pageParams);

    /**
     * Takes a List, while findItemDtoByItemIds takes a Set.
     */
    List<ItemDto> queryItemsByItemIds(List<Long> itemIds);
}
