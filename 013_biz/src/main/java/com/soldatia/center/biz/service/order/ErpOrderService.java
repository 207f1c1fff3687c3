package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.ErpOrderDto;
import com.soldatia.center.api.enums.ErpStatusEnum;

/**
 * The orders handed to the ERP for delivery.
 */
public interface ErpOrderService {

    /**
     * The ERP order, or null.
     */
    ErpOrderDto findErpOrderByErpId(String erpId);

    /**
     * Moves the ERP order from fromStatus to toStatus, keeping the message as its failed message;
     * the ERP order as it is now, or null when it was not in fromStatus.
     */
    ErpOrderDto updateErpStatus(String erpId, ErpStatusEnum toStatus, ErpStatusEnum fromStatus, String failedMessage);
}
