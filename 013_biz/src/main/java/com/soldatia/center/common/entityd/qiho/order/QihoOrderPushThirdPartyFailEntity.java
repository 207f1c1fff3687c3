package com.soldatia.center.common.entityd.qiho.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order_push_third_party_fail: a failed push of an order to a third party.
 */
@Data
public class QihoOrderPushThirdPartyFailEntity {

    private Long id;
    private String orderId;
    private Long merchantId;
    private String thirdParty;
    private String failReason;
    private Date gmtCreate;
    private Date gmtModified;
}
