package com.soldatia.center.biz.service.region;

import com.soldatia.center.api.dto.region.BaiqiRegionRelationDto;
import com.soldatia.center.common.entityd.qiho.region.BaiqiRegionEntity;

import java.util.List;

/**
 * Region tree lookups by parent id. Also maintains each region's area number, matched by region id
 * or by region name.
 */
public interface BaiqiRegionService {

    /**
     * 根据父节点id获取子节点
     * @param parentId 父节点id
     * @return 子节点列表
     */
    List<BaiqiRegionEntity> find(Long parentId);

    /**
     * 更改或者插入区域代码
     * @param areaIdNum 区域代码
     * @param pidOld 区域id
     * @return 执行结果
     */
    int updateAreaNum(int areaIdNum, int pidOld);

    /**
     * 根据地区名字更新areaNum
     * @param name
     * @param areaNum
     */
    int updateAreaNumByRegionName(String name, int areaNum);

    /**
     * 根据areaNum为空查询地区
     * @return
     */
    List<BaiqiRegionEntity> findNullAreaNumRegion(Integer level);

    /**
     * 根据areaNum查询地区信息
     * @param areaNum
     * @return
     */
    BaiqiRegionRelationDto findRegionByAreaNum(Integer areaNum);

    /**
     * Finds a region by its name at the given level.
     */
    BaiqiRegionEntity findByNameAndLevel(String provinceName,int NATIVE_PLACE_PROVINCE_LEVEL);
}
