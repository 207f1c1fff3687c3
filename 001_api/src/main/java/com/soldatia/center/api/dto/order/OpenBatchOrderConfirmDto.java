/*
 * Adds to BatchOrderDto a list of OpenBatchOrderDto items, kept as the given reference and
 * possibly null.
 */
package com.soldatia.center.api.dto.order;

import java.util.List;

public class OpenBatchOrderConfirmDto extends BatchOrderDto {
    List<OpenBatchOrderDto> orderDtos;

    public List<OpenBatchOrderDto> getOrderDtos() {
        return orderDtos;
    }

    public void setOrderDtos(List<OpenBatchOrderDto> orderDtos) {
        this.orderDtos = orderDtos;
    }
}
