package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ItemAdvertDto;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.ItemSimpleDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.item.ItemPageParams;

import java.util.List;

/**
 * 商品相关服务
 */
@AdvancedFeignClient
public interface RemoteItemService {
    /**
     * 查询商品列表
     *
     * @param itemDto  查询条件
     * @param pageNo   当前页数
     * @param pageSize 分页大小
     */
    DubboResult<PagenationDto<ItemDto>> queryItemPage(ItemDto itemDto, Long couponCategoryId, Integer pageNo,
                                                      Integer pageSize);

    /**
     * 创建商品，包含创建sku及属性
     *
     * @param itemDto 商品信息
     * @return id
     */
    DubboResult<Long> createItem(ItemDetailDto itemDto);

    /**
     * 修改商品，包含修改sku等信息
     *
     * @param itemDto 商品信息
     */
    DubboResult<Void> updateItem(ItemDetailDto itemDto);

    /**
     * 商品详情
     *
     * @param itemId 商品id
     * @return 商品详情
     */
    DubboResult<ItemDetailDto> queryItemDetail(Long itemId);

    /**
     * 更新商品状态
     *
     * @param itemIds    商品id列表
     * @param status     商品状态
     * @param operatorId 操作人id
     * @return 结果
     */
    DubboResult<Void> updateStatus(List<Long> itemIds, String status, Long operatorId);

    /**
     * 批量删除商品
     *
     * @param itemIds    商品id列表
     * @param operatorId 操作人id
     * @return 结果
     */
    DubboResult<Void> deleteBatch(List<Long> itemIds, Long operatorId);

    /**
     * 查询item简单包装类
     *
     * @param itemId 商品id
     * @return 商品简略信息
     */
    DubboResult<ItemSimpleDto> queryItemSimpleDto(Long itemId);

    /**
     * 查询item集合简单包装类
     *
     * @return 商品简略信息
     */
    DubboResult<List<ItemSimpleDto>> queryItemSimpleList(ItemDto itemDto);

    /**
     * 更新ext字段的描述和链接参数
     *
     * @param itemAdvertDto
     * @return
     */
    DubboResult<Boolean> updateExtParamByItemId(ItemAdvertDto itemAdvertDto);

    /**
     * 根据ID查询   ext字段的描述和链接参数
     *
     * @param itemId 商品id
     * @return item
     */
    DubboResult<ItemAdvertDto> queryExtParamByItemId(Long itemId);

    /**
     * 根据商品ID查询预估库存
     *
     * @param itemId
     * @return
     */
    Long queryItemStockByItemId(Long itemId);


    /**
     * 更新较虚拟库存
     *
     * @param itemId
     * @return
     */
    Long updateVirtailStock(Long itemId);


    /**
     * 商户中心商品搜索
     *
     * @param itemParams
     * @return
     */
    PagenationDto<ItemDto> queryMerchantItemPage(ItemPageParams itemParams);

    /**
     * 根据商品ID批量查询商品
     *
     * @param itemIdList
     * @return
     */
    List<ItemDto> queryItemsByItemIds(List<Long> itemIdList);
}
