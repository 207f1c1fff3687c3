package com.soldatia.center.biz.service.advert;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemAdvertPlanDto;
import com.soldatia.center.api.dto.advert.TuiaPlanDto;
import com.soldatia.center.api.params.advert.ItemBindPlanParams;
import com.soldatia.center.api.params.advert.ItemPlanQueryParams;

import java.util.List;

/**
 * 商品计划服务
 */
public interface ItemPlanService {
    /**
     * 分页获取商品计划列表
     * @param params 参数
     * @return 商品计划列表
     */
    PagenationDto<ItemAdvertPlanDto> queryPage(ItemPlanQueryParams params);

    /**
     * 获取商品未绑定的计划
     * @param itemId 商品ID
     * @return 计划列表
     */
    List<TuiaPlanDto> getUnbindPlan(Long itemId);

    /**
     * 商品绑定计划
     * @param params 参数
     * @return 是否成功
     */
    Boolean bingPlan(ItemBindPlanParams params) throws BizException;
}
