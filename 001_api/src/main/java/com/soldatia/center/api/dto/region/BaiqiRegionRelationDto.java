package com.soldatia.center.api.dto.region;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * The region of an area number with the regions above it: province, city and district (the
 * levels below the found region stay null).
 */
@Data
public class BaiqiRegionRelationDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Integer areaNum;

    private Long provinceId;

    private String provinceName;

    private Long cityId;

    private String cityName;

    private Long districtId;

    private String districtName;
}
