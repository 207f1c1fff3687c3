package com.soldatia.center.api.dto.area;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A user's delivery address; a user has at most one default address.
 */
@Data
public class AddressDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private String name;

    private String mobile;

    private String province;

    private String city;

    private String district;

    private String address;

    private Boolean isDefault;

    private Date gmtCreate;

    private Date gmtModified;
}
