package com.soldatia.center.api.dto;

import java.util.Date;

import lombok.Data;

/**
 * 开放接口: the app key and secret opened to a merchant or an agent (type is an
 * OpenInterfaceTypeEnum type, relationId the merchant's or agent's id).
 */
@Data
public class OpenInterfaceDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long relationId;

    private Integer type;

    private String appKey;

    private String appSecret;

    private Date gmtCreate;

    private Date gmtModified;
}
