package com.soldatia.center.common.entityd.qiho;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_chuanglan_sms_commit: an SMS sent through the ChuangLan channel whose delivery
 * report is awaited (msgId is the channel's id of the message).
 */
@Data
public class ChuangLanSmsCommitEntity {

    private Long id;
    private String orderId;
    private String msgId;
    private Integer handlerStatus;
    private Date gmtCreate;
    private Date gmtModified;
}
