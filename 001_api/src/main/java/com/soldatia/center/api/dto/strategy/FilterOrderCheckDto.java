/*
 * Result of checking an order against a filter strategy: a pass flag that defaults to false, the
 * order snapshot that was checked, and whether the strategy hit an automatic order.
 */
package com.soldatia.center.api.dto.strategy;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;

public class FilterOrderCheckDto extends BaseDto{

    private boolean checkResult=false;

    private OrderSnapshotDto orderSnapshotDto;
    /**
     * 策略是否命中自动订单
     * */
    private Boolean isAuto;

    /**
     * Bean tools see this accessor pair as property auto, and the Boolean may be null, which is
     * distinct from false.
     */
    public Boolean getAuto() {
        return isAuto;
    }

    public void setAuto(Boolean auto) {
        isAuto = auto;
    }

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    public OrderSnapshotDto getOrderSnapshotDto() {
        return orderSnapshotDto;
    }

    public void setOrderSnapshotDto(OrderSnapshotDto orderSnapshotDto) {
        this.orderSnapshotDto = orderSnapshotDto;
    }

}
