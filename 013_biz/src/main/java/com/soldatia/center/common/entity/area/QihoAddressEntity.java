/*
 * Holds one address saved for a user, linked by userId.
 */
package com.soldatia.center.common.entity.area;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_address.
 */
@Data
public class QihoAddressEntity {

    private Long id;

    private Long userId;

    private String name;

    private String mobile;

    private String province;

    private String city;

    private String district;

    private String address;

    /**
     * Because this is a boxed Boolean, Lombok names the getter getIsDefault.
     */
    private Boolean isDefault;

    private Date gmtCreate;

    private Date gmtModified;
}
