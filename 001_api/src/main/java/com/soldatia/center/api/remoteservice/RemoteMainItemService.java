package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.MainItemDto;
import com.soldatia.center.api.dto.PagenationDto;

import java.util.List;

/**
 * 首页商品流接口
 *
 */
@AdvancedFeignClient
public interface RemoteMainItemService {

    /**
     * 获取列表
     *
     * @return
     */
    DubboResult<PagenationDto<MainItemDto>> queryMainItems();

    /**
     * 获取当前所有的有效商品流
     *
     * @return
     */
    DubboResult<PagenationDto<MainItemDto>> queryVaildList();


    /**
     * 根据ID查询
     *
     * @param id
     * @return
     */
    DubboResult<MainItemDto> queryMainItem(Long id);

    /**
     * 添加商品流
     *
     * @param mainItemDto
     * @return
     */
    DubboResult<Integer> addMainItem(MainItemDto mainItemDto);

    /**
     * 编辑商品流
     *
     * @param mainItemDto
     * @return
     */
    DubboResult<Integer> editMainItem(MainItemDto mainItemDto);

    /**
     * 排序商品流
     *
     * @param id
     * @param fromPayload
     * @param toPayload
     * @return
     */
    DubboResult<Boolean> sortMainItem(Long id, Integer fromPayload, Integer toPayload);


    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    DubboResult<Integer> deleteMainItems(List<Long> ids);

}
