/*
 * Defines the fixed set of reasons an order may be cancelled with, and offers them both as a list
 * of texts and as a check of a given text.
 */
package com.soldatia.center.api.enums.order;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单取消原因枚举
 */
public enum OrderCancelReasonEnum {
    TAKE_FOR_FREE("以为免费"),
    HAVE_CONTACTED_MERCHANT("已与其他商家取得联系"),
    NOT_MY_ORDER("非本人下单"),
    GIRL("女性"),
    STUDENT("学生"),
    LINE_NOT_CONNECTED("电话未接通")
    ;

    private final String cancelReason;

    OrderCancelReasonEnum(String cancelReason){
        this.cancelReason = cancelReason;
    }

    public String getCancelReason(){
        return this.cancelReason;
    }

    /**
     * Returns the six reason texts in declaration order, as a new list built on each call.
     */
    public static List<String> listCancelReason(){
        return Stream.of(OrderCancelReasonEnum.values()).map(OrderCancelReasonEnum::getCancelReason).collect(Collectors.toList());
    }

    /**
     * True only when the text equals one reason text exactly, case and spacing included; null,
     * empty or whitespace-only input returns false before the stream runs.
     */
    public static boolean isllegal(String reason){
        if (StringUtils.isBlank(reason)){
            return false;
        }
        return Stream.of(OrderCancelReasonEnum.values()).map(OrderCancelReasonEnum::getCancelReason).anyMatch(reason::equals);
    }
}
