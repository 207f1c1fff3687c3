package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.PopupWindowDto;

import java.util.List;

/**
 * Desc: 新人礼包弹框Service
 */
@AdvancedFeignClient
public interface RemotePopupWindowService {


    /**
     * 增加新人弹框礼包
     *
     * @param record 新人礼包数据
     * @return
     */
    Integer add(PopupWindowDto record);

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */

    Integer deleteList(List<Long> ids);

    /**
     * 更新弹框礼包
     *
     * @param record
     * @return
     */
    Integer update(PopupWindowDto record);

    /**
     * 弹框礼包的列表
     *
     * @return
     */
    PagenationDto<PopupWindowDto> queryList();


    /**
     * Returns the same page type as queryList but takes a PopupWindowDto as the query.
     */
    PagenationDto<PopupWindowDto> queryByParam(PopupWindowDto popupWindowDto);

    /**
     * 定时任务  设置过期弹框模板为 关闭状态
     *
     * @return
     */
    Integer closeOnStatus();

    /**
     * Batch lookup by id list, returned as a page rather than a plain List.
     */
    PagenationDto<PopupWindowDto> queryByIds(List<Long> ids);

}
