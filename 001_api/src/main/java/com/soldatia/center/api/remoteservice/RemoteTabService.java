package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.TabDto;

import java.util.List;

/**
 * 标签页管理(首页)
 */
@AdvancedFeignClient
public interface RemoteTabService {
    /**
     * 标签页添加
     *
     * @param dto 标签页的DTO类
     * @return
     */

    DubboResult<Integer> add(TabDto dto);

    /**
     * 标签页批量删除
     *
     * @param ids 待删除标签页id列表
     * @return 删除成功标签页数量
     */

    DubboResult<Integer> deleteList(List<Long> ids);

    /**
     * 标签页的更新
     *
     * @param dto
     * @return
     */
    DubboResult<Integer> update(TabDto dto);

    /**
     * 查询标签页信息
     *
     * @param id 标签页ID
     * @return 标签页信息
     */
    DubboResult<TabDto> queryDetail(Long id);


    /**
     * 标签页列表显示
     *
     * @return
     */
    DubboResult<PagenationDto<TabDto>> queryList();


    /**
     * 列表显示在线的标签页
     *
     * @return
     */
    DubboResult<List<TabDto>> queryOnList();

    /**
     * 标签页列表排序
     *
     * @param id          标签页的编号
     * @param fromPayload 位置a
     * @param toPayload   位置b
     * @return
     */

    DubboResult<Boolean> sortByPayLoad(Long id, Integer fromPayload, Integer toPayload);
}
