package com.soldatia.center.api.dto.region;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A region of the region tree (level 1 province, 2 city, 3 district) and its area number.
 */
@Data
public class BaiqiRegionDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long parentId;

    private String regionName;

    private Integer regionLevel;

    private Integer areaNum;
}
