package com.soldatia.center.api.remoteservice.region;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.region.BaiqiRegionDto;
import com.soldatia.center.api.dto.region.BaiqiRegionRelationDto;

import java.util.List;

/**
 * Regions and their area numbers.
 */
@AdvancedFeignClient
public interface RemoteBaiqiRegionService {

    /**
     * 根据父节点id获取子节点
     */
    List<BaiqiRegionDto> find(Long parentId);

    /**
     * 设置区域代码: gives the region of id endId the area number startId
     */
    Boolean updateAreaNum(int startId, int endId);

    /**
     * 根据地区名字更新areaNum
     */
    Boolean updateAreaNumByRegionName(String regionName, int areaNum);

    /**
     * 查询某一级还没有areaNum的地区
     */
    List<BaiqiRegionDto> findNullAreaNumRegion(Integer regionLevel);

    /**
     * 根据areaNum查询地区及其上级
     */
    BaiqiRegionRelationDto findRegionByAreaNum(Integer areaNum);

    /**
     * 根据名字和级别查询地区
     */
    BaiqiRegionDto findByNameAndLevel(String regionName, int regionLevel);
}
