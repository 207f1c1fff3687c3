package com.soldatia.center.common.entityd.qiho.logistics;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_express100_logistics: KuaiDi100's code (logisticsCode) of our company baiqiLogisticsId.
 */
@Data
public class Express100LogisticsEntity {

    private Long id;
    private Long baiqiLogisticsId;
    private String logisticsCode;
    private String logisticsName;
    private Date gmtCreate;
}
