/*
 * Plain data holder for one region; Lombok's @Data generates its getters, setters, equals and
 * toString.
 */
package com.soldatia.center.common.entityd.qiho.region;

import lombok.Data;

/**
 * A row of tb_baiqi_region.
 */
@Data
public class BaiqiRegionEntity {

    private Long id;

    private Long parentId;

    private String regionName;

    private Integer regionLevel;

    private Integer areaNum;
}
