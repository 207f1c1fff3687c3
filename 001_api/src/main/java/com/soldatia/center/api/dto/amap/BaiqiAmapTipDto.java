package com.soldatia.center.api.dto.amap;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * One address tip of the map API's input tips: the place, its district and area code, its
 * location ("longitude,latitude") and its street address.
 */
@Data
public class BaiqiAmapTipDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String district;

    private String adcode;

    private String location;

    private String address;
}
