/*
 * Lists the orders whose push to a third party failed within a time range. The fail service gives
 * the ids of the failed orders, the snapshot DAO loads those orders, and each snapshot is copied
 * into a dto for the caller.
 */
package com.soldatia.center.biz.bo;

import com.soldatia.center.api.dto.order.PushOrderThirdPartyFailDto;
import com.soldatia.center.biz.service.order.QihoOrderPushThirdPartyFailService;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * The orders whose push to a third party failed, as the remote view shows them.
 */
@Component
public class QihoOrderPushThirdPartyFailBo {

    @Resource
    private QihoOrderPushThirdPartyFailService qihoOrderPushThirdPartyFailService;

    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    /** The failed orders of the time range, of the merchant or of all merchants when it is null. */
    public List<PushOrderThirdPartyFailDto> findAllByDate(Date startTime, Date endTime, Long merchantId) {
        // A null merchant becomes a null id list, not an empty one, and is passed on as the choice
        // of all merchants; a given merchant is passed as a one-element list.
        List<Long> merchantIds = merchantId == null ? null : Collections.singletonList(merchantId);
        List<String> orderIds = qihoOrderPushThirdPartyFailService.findAllByDate(startTime, endTime, merchantIds);
        // When no order failed, the snapshot query is skipped and an empty list is returned.
        if (orderIds.isEmpty()) {
            return Collections.emptyList();
        }
        // The result holds one dto for each snapshot the DAO returns, in the order the DAO returns
        // them.
        return qihoOrderSnapshotDAO.queryOrderByOrderIds(orderIds).stream().map(this::toDto).collect(Collectors.toList());
    }

    private PushOrderThirdPartyFailDto toDto(QihoOrderSnapshotEntity order) {
        PushOrderThirdPartyFailDto dto = new PushOrderThirdPartyFailDto();
        dto.setOrderId(order.getOrderId());
        dto.setMerchantId(order.getMerchantId());
        dto.setItemName(order.getItemName());
        dto.setConsumerName(order.getConsumerName());
        dto.setMobile(order.getMobile());
        dto.setOrderStatus(order.getOrderStatus());
        // The dto's order time is the snapshot's creation time, gmtCreate.
        dto.setOrderTime(order.getGmtCreate());
        return dto;
    }
}
