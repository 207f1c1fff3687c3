package com.soldatia.center.api.remoteservice.advert;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemAdvertPlanDto;
import com.soldatia.center.api.dto.advert.TuiaPlanDto;
import com.soldatia.center.api.params.advert.ItemBindPlanParams;
import com.soldatia.center.api.params.advert.ItemPlanQueryParams;

import java.util.List;

/**
 * 广告位推广计划相关服务对接
 */
@AdvancedFeignClient
public interface RemoteItemPlanService {
    /**
     * 分页查詢
     * @param queryParams
     * @return
     */
    PagenationDto<ItemAdvertPlanDto> queryPage(ItemPlanQueryParams queryParams);

    /**
     * 根据广告id获取未绑定的计划
     * @param advertItemId
     * @return
     */
    List<TuiaPlanDto> getUnbindPlan(Long advertItemId);

    /**
     * 广告商品绑定计划
     * @param bindParams
     * @return
     * @throws BizException
     */
    Boolean bingPlan(ItemBindPlanParams bindParams) throws BizException;
}
