package com.soldatia.center.common.entityd.qiho.logistics;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_express_code_mapping: a tracking platform's code (logisticsCode) of our company logisticsId.
 */
@Data
public class BaiqiExpressCodeMappingEntity {

    private Long id;
    private Long logisticsId;
    private String logisticsCode;
    private String logisticsName;
    private String expressPlatform;
    private Date gmtCreate;
}
