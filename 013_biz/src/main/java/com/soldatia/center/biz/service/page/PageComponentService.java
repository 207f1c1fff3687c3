package com.soldatia.center.biz.service.page;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.page.BaiqiPageDto;
import com.soldatia.center.api.dto.page.PageComponentDetailDto;
import com.soldatia.center.api.dto.page.PageComponentDto;

import java.util.List;

/**
 * Components of a single page. Saving takes the page info together with its whole component list.
 */
public interface PageComponentService {

    /**
     * 保存单页组件
     * @param baiqiPageDto 单页信息
     * @param pageComponentDtos 单页组件信息
     * @return 添加结果
     */
    ResultDto<Boolean> savePageComponent(BaiqiPageDto baiqiPageDto, List<PageComponentDto> pageComponentDtos);

    /**
     * 页面id查询页面组件信息
     * @param pid
     * @return
     */
    PageComponentDetailDto findPageComponentById(Long pid);

}
