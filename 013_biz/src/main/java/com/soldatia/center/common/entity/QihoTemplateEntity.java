package com.soldatia.center.common.entity;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_template: an SMS template, its channel (smsType, a SmsTypeEnum code) and whether
 * it is in use. report is not stored: it asks the channel for a delivery report of one send.
 */
@Data
public class QihoTemplateEntity {

    private Long id;
    private String code;
    private String name;
    private String content;
    private String smsType;
    private Boolean templateEnable;
    private boolean report;
    private Date gmtCreate;
    private Date gmtModified;
}
