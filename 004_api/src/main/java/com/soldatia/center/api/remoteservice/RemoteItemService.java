/*
 * Remote contract for items. Most calls wrap results in DubboResult: paging, create and update
 * through ItemDetailDto, status changes and batch deletes scoped by merchant id, and the ext-param
 * pair. Later calls, such as stock, merchant paging and batch lookup by ids, return plain values.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ItemAdvertDto;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.ItemSimpleDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.params.item.ItemPageParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteItemService {

    /**
     * Receives a filter DTO plus three paging arguments: a Long pageIndex, an Integer pageSize and
     * an Integer pageNo.
     */
    DubboResult<PagenationDto<ItemDto>> queryItemPage(ItemDto itemDto, Long pageIndex, Integer pageSize, Integer pageNo);

    DubboResult<Long> createItem(ItemDetailDto itemDetailDto);

    DubboResult<Void> updateItem(ItemDetailDto itemDetailDto);

    DubboResult<ItemDetailDto> queryItemDetail(Long itemId);

    /**
     * Item ids come with a merchant id, as in deleteBatch, and the new status is passed as a
     * string.
     */
    DubboResult<Void> updateStatus(List<Long> itemIds, String status, Long merchantId);

    DubboResult<Void> deleteBatch(List<Long> itemIds, Long merchantId);

    DubboResult<ItemSimpleDto> queryItemSimpleDto(Long itemId);

    /**
     * 仅判断商品是否可选 状态是否up
     * @param itemDto
     * @return
     */
    DubboResult<List<ItemSimpleDto>> queryItemSimpleList(ItemDto itemDto);

    /**
     * Writes the data that queryExtParamByItemId reads back for the same item id.
     */
    public DubboResult<Boolean> updateExtParamByItemId(ItemAdvertDto itemAdvertDto);

    public DubboResult<ItemAdvertDto> queryExtParamByItemId(Long itemId);

    public Long queryItemStockByItemId(Long itemId);

    /**
     * 更新虚拟库存
     * @param itemId
     * @return
     */
    Long updateVirtailStock(Long itemId);

    /**
     * Pages by an ItemPageParams object and returns an unwrapped PagenationDto, unlike
     * queryItemPage.
     */
    PagenationDto<ItemDto> queryMerchantItemPage(ItemPageParams itemPageParams);

    List<ItemDto> queryItemsByItemIds(List<Long> itemIds);

    /**
     * 商品是否有活动价格（除大流量券）
     * @param itemId
     * @return
     */
    boolean hasPromotionPrice(Long itemId);

    /**
     * 根据商家ID全部获取
     * @return
     */
    List<SimpleIdAndNameDto> queryByMerchantId(Long merchId) throws BizException;

    /**
     * 获取收银台图片
     * @return
     */
    String queryCashierImg(Long itemId);
}
