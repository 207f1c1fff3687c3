/*
 * Pages bound plans, lists a configured item's unbound plans, and binds a plan to an item after
 * checks. Every check in bingPlan runs before bindItem and throws BizException when it fails. The
 * binding is therefore written only when the plan exists, belongs to no other item, and its advert
 * id matches the advert id in the item's advert configuration.
 */
package com.soldatia.center.biz.service.advert.impl;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemAdvertPlanDto;
import com.soldatia.center.api.dto.advert.TuiaPlanDto;
import com.soldatia.center.api.params.advert.ItemBindPlanParams;
import com.soldatia.center.api.params.advert.ItemPlanQueryParams;
import com.soldatia.center.biz.service.advert.ItemPlanService;
import com.soldatia.center.common.daoh.qiho.advert.BaiqiItemAdvertMapper;
import com.soldatia.center.common.daoh.qiho.advert.BaiqiTuiaPlanMapper;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiItemAdvertEntity;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaPlanEntity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Binds the plans of the ad platform (stored by the consumption job) to the items whose advert
 * they belong to: a plan can be bound to an item whose advert configuration names the plan's advert.
 */
@Service
public class ItemPlanServiceImpl implements ItemPlanService {

    @Resource
    private BaiqiTuiaPlanMapper baiqiTuiaPlanMapper;

    @Resource
    private BaiqiItemAdvertMapper baiqiItemAdvertMapper;

    @Override
    public PagenationDto<ItemAdvertPlanDto> queryPage(ItemPlanQueryParams params) {
        ItemPlanQueryParams query = params == null ? new ItemPlanQueryParams() : params;
        PagenationDto<ItemAdvertPlanDto> page = new PagenationDto<>();
        // Count and list use the same query object, with null params replaced by a default.
        page.setTotal(baiqiTuiaPlanMapper.countBound(query));
        page.setList(BeanUtils.copyList(baiqiTuiaPlanMapper.findBound(query), ItemAdvertPlanDto.class));
        return page;
    }

    @Override
    public List<TuiaPlanDto> getUnbindPlan(Long itemId) {
        BaiqiItemAdvertEntity itemAdvert = itemId == null ? null : baiqiItemAdvertMapper.findByItemId(itemId);
        // A null itemId, or an item without an advert configuration, gives an empty list rather
        // than null.
        if (itemAdvert == null) {
            return Collections.emptyList();
        }
        return BeanUtils.copyList(baiqiTuiaPlanMapper.findUnbindByAdvertId(itemAdvert.getAdvertId()), TuiaPlanDto.class);
    }

    @Override
    public Boolean bingPlan(ItemBindPlanParams params) throws BizException {
        if (params == null || params.getItemId() == null || params.getPlanId() == null) {
            throw new BizException("商品id和计划id不能为空");
        }
        BaiqiTuiaPlanEntity plan = baiqiTuiaPlanMapper.findByPlanId(params.getPlanId());
        if (plan == null) {
            throw new BizException("计划不存在");
        }
        // A plan already bound to the same item passes, so binding the same pair again reaches
        // bindItem once more.
        if (plan.getItemId() != null && !plan.getItemId().equals(params.getItemId())) {
            throw new BizException("计划已绑定其他商品");
        }
        BaiqiItemAdvertEntity itemAdvert = baiqiItemAdvertMapper.findByItemId(params.getItemId());
        // With plan 7 of advert 3, an item configured with advert 3 is bound, while an item
        // configured with advert 4, or with no configuration, is refused.
        if (itemAdvert == null || !Objects.equals(plan.getAdvertId(), itemAdvert.getAdvertId())) {
            throw new BizException("计划不属于该商品的广告");
        }
        // True when the mapper reports at least one changed row.
        return baiqiTuiaPlanMapper.bindItem(params.getPlanId(), params.getItemId()) > 0;
    }
}
