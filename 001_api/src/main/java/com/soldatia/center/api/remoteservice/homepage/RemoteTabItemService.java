/*
 * Declares remote calls that manage items placed under tabs: batch save, delete and pin, list
 * queries, batch status updates, single save and status initialisation; most results come wrapped
 * in a DubboResult.
 */
package com.soldatia.center.api.remoteservice.homepage;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.homepage.TabItemDto;
import com.soldatia.center.api.params.TabItemParams;
import com.soldatia.center.api.params.TabItemQueryParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteTabItemService  {


    /**
     * Saves a list of tab items in one call and returns an Integer.
     */
    DubboResult<Integer> saveTabItemList(List<TabItemParams> tabItemParamsList);

    /**
     * Deletes by a list of ids in one call.
     */
    DubboResult<Integer> deleteTabItemByIdList(List<Long> idList);

    /**
     * Applies one top flag and one tab id to every id in the list.
     */
    DubboResult<Integer> updateTabItemTopPayloadByList(List<Long> idList, Long tabId, Boolean top);

    /**
     * Filters with the same TabItemQueryParam used by queryTabItemIndex, but returns TabItemDto
     * rather than ItemDto.
     */
    DubboResult<List<TabItemDto>> findTabItemList(TabItemQueryParam tabItemQueryParam);

    /**
     * 根据tabId查询商品
     * @param tabItemQueryParam
     * @return
     */
    DubboResult<List<ItemDto>> queryTabItemIndex(TabItemQueryParam tabItemQueryParam);

    /**
     * 批量更新商品上下架状态
     * @param list
     * @param merchantId
     * @param status
     * @param tabId
     * @return
     */
    DubboResult<Void> updateStatus(List<Long> list, Long merchantId, Integer status, Long tabId);

    /**
     * Unlike the other calls, returns a plain list with no DubboResult wrapper.
     */
    List<TabItemDto> queryTabItemByTabIdAndItemIds(List<Long> itemIds, Long tabId);

    /**
     * 新增商品到模块中
     * @param tabItemParams
     * @return
     */
    DubboResult<Integer> saveTabItem(TabItemParams tabItemParams);

    /**
     * 初始化商品上下架状态
     * @return
     */
    DubboResult<Integer> initTabItemStatus();
}
