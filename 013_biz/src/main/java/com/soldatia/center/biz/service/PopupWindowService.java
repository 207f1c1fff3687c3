package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.PopupWindowDto;

import java.util.List;

/**
 * queryList takes no filter. queryByParam uses PopupWindowDto itself as the filter object, and
 * queryByIds filters by an id list. closeOnStatus takes no argument, so it is not limited to one
 * window.
 */
public interface PopupWindowService {
    /**
     * 新增弹出框
     * @param popupWindowDto
     * @return
     */
    Integer add(PopupWindowDto popupWindowDto);

    /**
     * 删除列表
     * @param idList
     * @return
     */
    Integer deleteList(List<Long> idList);

    /**
     * 修改
     * @param reqParams
     * @return
     */
    Integer update(PopupWindowDto reqParams);

    /**
     * 查询弹出框列表
     * @return
     */
    PagenationDto<PopupWindowDto> queryList();

    /**
     * 查询弹出框列表
     * @param queryParams
     * @return
     */
    PagenationDto<PopupWindowDto> queryByParam(PopupWindowDto queryParams);

    /**
     * 关闭启用状态的弹出框
     * @return
     */
    Integer closeOnStatus();

    /**
     * 根据id查询弹出框列表
     * @return
     */
    PagenationDto<PopupWindowDto> queryByIds(List<Long> popupWindowIds);
}
