package com.soldatia.center.api.dto.strategy;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;

/**
 * The type Filter order check dto.
 */
public class FilterOrderCheckDto extends BaseDto {

    /**
     * Defaults to false, so a check that never sets the result reads as failed.
     */
    private boolean checkResult = false;

    /**
     * May be null unless a caller sets it. Nothing ties it to checkResult.
     */
    private OrderSnapshotDto orderSnapshotDto;

    /**
     * Is check result boolean.
     *
     * @return the boolean
     */
    public boolean isCheckResult() {
        return checkResult;
    }

    /**
     * Sets check result.
     *
     * @param checkResult the check result
     */
    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * Gets order snapshot dto.
     *
     * @return the order snapshot dto
     */
    public OrderSnapshotDto getOrderSnapshotDto() {
        return orderSnapshotDto;
    }

    /**
     * Sets order snapshot dto.
     *
     * @param orderSnapshotDto the order snapshot dto
     */
    public void setOrderSnapshotDto(OrderSnapshotDto orderSnapshotDto) {
        this.orderSnapshotDto = orderSnapshotDto;
    }
}
