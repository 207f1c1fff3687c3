package com.soldatia.center.biz.service.tab;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.TabDto;

import java.util.List;

public interface TabService {

    int add(TabDto tabDto);

    /**
     * 删除
     * @param ids
     * @return
     */
    int deleteList(List<Long> ids);

    int update(TabDto tabDto);

    TabDto queryDetail(Long id);

    /**
     * Takes no paging or filter parameters, so the page contents are decided entirely by the
     * implementation.
     */
    PagenationDto<TabDto> queryList();

    /**
     * 查询去首页所有已上架的tab
     * @return
     */
    List<TabDto> queryOnList();

    /**
     * 修改tab的排序
     * @param tabId
     * @param oldSort
     * @param newSort
     */
    void sortByPayLoad(Long tabId, Integer oldSort, Integer newSort);
}
