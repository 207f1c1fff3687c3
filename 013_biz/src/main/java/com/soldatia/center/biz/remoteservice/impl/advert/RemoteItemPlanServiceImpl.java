/*
 * Links items to advertising plans through a Spring REST controller that implements the remote
 * item plan interface. Paging, listing an item's unbound plans and binding are each a single
 * delegate to ItemPlanService, and only binding declares BizException.
 */
package com.soldatia.center.biz.remoteservice.impl.advert;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemAdvertPlanDto;
import com.soldatia.center.api.dto.advert.TuiaPlanDto;
import com.soldatia.center.api.params.advert.ItemBindPlanParams;
import com.soldatia.center.api.params.advert.ItemPlanQueryParams;
import com.soldatia.center.api.remoteservice.advert.RemoteItemPlanService;
import com.soldatia.center.biz.service.advert.ItemPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteItemPlanServiceImpl implements RemoteItemPlanService {

    @Autowired
    private ItemPlanService itemPlanService;

    @Override
    public PagenationDto<ItemAdvertPlanDto> queryPage(ItemPlanQueryParams params) {
        return itemPlanService.queryPage(params);
    }

    @Override
    public List<TuiaPlanDto> getUnbindPlan(Long itemId) {
        return itemPlanService.getUnbindPlan(itemId);
    }

    /**
     * Any BizException from the service reaches the caller unchanged, and params are forwarded as
     * received.
     */
    @Override
    public Boolean bingPlan(ItemBindPlanParams params) throws BizException {
        return itemPlanService.bingPlan(params);
    }

}
