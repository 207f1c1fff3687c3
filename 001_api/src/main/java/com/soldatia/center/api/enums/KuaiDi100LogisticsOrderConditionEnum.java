/*
 * Maps pairs of a Kuaidi100 logistics state and sub-state to named constants with Chinese
 * descriptions, and looks a constant up from such a pair.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 快递100物流状态和物流子状态枚举
 **/
public enum KuaiDi100LogisticsOrderConditionEnum {

    INTERCEPT("2", "Y01", "快递拦截"),
    REFUSED_NOT_RETURN("2", "Y05", "已拒签未退回"),
    NOT_REACH_CUSTOMER("2", "Y04", "联系不上用户"),
    GOODS_ABNORMAL("2", "Y02", "货物异常"),
    DETENTION_SHIPMENT("2", "Y03", "滞留件"),
    /**
     * Shares sub-state "ZT01" with OTHER_SIGN. Only the state differs, so the lookup has to key on
     * both values.
     */
    SINCE_THE_CONTAINER("5", "ZT01", "放入自提柜"),
    OTHER_SIGN("3", "ZT01", "签收成功，他人签收");


    /**
     * 物流状态
     */
    private String state;

    /**
     * 物流子状态
     */
    private String condition;

    /**
     * 描述
     */
    private String desc;

    /**
     * 根据物流状态和物流子状态获取对应枚举
     * @param state 物流状态
     * @param condition 物流子状态
     */
    public static KuaiDi100LogisticsOrderConditionEnum getByStateAndCondition(String state, String condition){
        // A blank state or sub-state returns null instead of throwing.
        if(StringUtils.isBlank(state) || StringUtils.isBlank(condition)){
            return null;
        }
        // The map is rebuilt on every call. uniqueIndex throws if two constants share a state and
        // sub-state, so a duplicate pair would break every lookup.
        Map<String, KuaiDi100LogisticsOrderConditionEnum> orderConditionMap = Maps.uniqueIndex(
                Arrays.asList(KuaiDi100LogisticsOrderConditionEnum.values()), input -> input.getState() + "#" + input.getCondition());

        // For ("5", "ZT01"), the key "5#ZT01" gives SINCE_THE_CONTAINER. A pair with no matching
        // constant gives null.
        return orderConditionMap.get(state + "#" + condition);
    }

    public String getState() {
        return state;
    }

    public String getCondition() {
        return condition;
    }

    public String getDesc() {
        return desc;
    }

    KuaiDi100LogisticsOrderConditionEnum(String state, String condition, String desc) {
        this.state = state;
        this.condition = condition;
        this.desc = desc;
    }}
