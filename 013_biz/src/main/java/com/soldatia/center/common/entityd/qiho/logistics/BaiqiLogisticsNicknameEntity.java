package com.soldatia.center.common.entityd.qiho.logistics;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_logistics_nickname: another name of a logistics company.
 */
@Data
public class BaiqiLogisticsNicknameEntity {

    private Long id;
    private Long logisticsId;
    private String nickname;
    private Date gmtCreate;
}
