package com.soldatia.center.api.enums.ShotOrder;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.dto.resultbase.ResultBase;

import org.apache.commons.lang.StringUtils;

/**
 * 校验数值与规则阀值的策略抽象
 */
public interface ShotOrderValute {

    /**
     * 基于订单 需要查询 的订单策略都是基于这个接口进行处理，
     *   将真实数据与满足规则的数据比值，与阈值进行判断
     * @param threshold 阀值
     * @param hopeVal 基于订单真实的查询数据
     * @return
     */
    ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal);

    /**
     * 校验不同阀值和 实际校验数据的 基础项是否为 空以及是有数值
     * @param threshold
     * @param hopeVal
     * @return
     */
    static ResultBase<Boolean> baseParamsCheck(String threshold, Object hopeVal) {
        // Rejects a blank or non-numeric threshold and a null or non-numeric hopeVal. isNumeric
        // accepts digits only, so "-1" and "2.5" fail while "0" passes.
        if (StringUtils.isBlank(threshold) || !StringUtils.isNumeric(threshold) || null == hopeVal || !StringUtils.isNumeric(String.valueOf(hopeVal))) {
            return ResultBase.errorReturn("参数非法,请检查策略规则配置是否有误");
        }

        return ResultBase.rightReturn(Boolean.TRUE);
    }

    /**
     * 校验 当前订单是否满足 验证 规则，不需要基于查询，直接就可以判断处理的相关策略定制化
     * @param orderSnapshotDto
     * @param strategyRuleDto
     * @return
     */
    default ResultBase<Boolean> valuteCostomByQuery(OrderSnapshotDto orderSnapshotDto, StrategyRuleDto strategyRuleDto) {

        // Returns null unless an implementation overrides it.
        return null;
    }
}
