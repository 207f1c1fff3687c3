package com.soldatia.center.common.entity;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_config: a setting kept by name.
 */
@Data
public class QihoConfigEntity {

    private Long id;
    private String configName;
    private String configValue;
    private Date gmtCreate;
    private Date gmtModified;
}
