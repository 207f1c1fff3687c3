/*
 * Reads and updates regions through the region mapper, mostly as direct pass-throughs.
 * findRegionByAreaNum has logic of its own. It finds the region holding an area number, then
 * follows parent ids up the tree, filling the province, city and district slots of one relation
 * DTO according to each region's level.
 */
package com.soldatia.center.biz.service.impl.region;

import com.soldatia.center.api.dto.region.BaiqiRegionRelationDto;
import com.soldatia.center.biz.service.region.BaiqiRegionService;
import com.soldatia.center.common.daoh.qiho.region.BaiqiRegionMapper;
import com.soldatia.center.common.entityd.qiho.region.BaiqiRegionEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The region tree: level 1 provinces, 2 cities, 3 districts.
 */
@Service
public class BaiqiRegionServiceImpl implements BaiqiRegionService {

    /**
     * These are the levels as stored in regionLevel; DISTRICT_LEVEL also bounds how many steps
     * findRegionByAreaNum walks.
     */
    private static final int PROVINCE_LEVEL = 1;
    private static final int CITY_LEVEL = 2;
    private static final int DISTRICT_LEVEL = 3;

    @Resource
    private BaiqiRegionMapper baiqiRegionMapper;

    @Override
    public List<BaiqiRegionEntity> find(Long parentId) {
        return baiqiRegionMapper.findByParentId(parentId);
    }

    @Override
    public int updateAreaNum(int areaIdNum, int pidOld) {
        return baiqiRegionMapper.updateAreaNum(areaIdNum, pidOld);
    }

    @Override
    public int updateAreaNumByRegionName(String name, int areaNum) {
        return baiqiRegionMapper.updateAreaNumByRegionName(name, areaNum);
    }

    @Override
    public List<BaiqiRegionEntity> findNullAreaNumRegion(Integer level) {
        return baiqiRegionMapper.findNullAreaNum(level);
    }

    /**
     * The region of the area number and, walking up its parents, its city and province; null when
     * no region has the number.
     */
    @Override
    public BaiqiRegionRelationDto findRegionByAreaNum(Integer areaNum) {
        // A null area number skips the query and ends in null, the same as an unknown one.
        BaiqiRegionEntity region = areaNum == null ? null : baiqiRegionMapper.findByAreaNum(areaNum);
        if (region == null) {
            return null;
        }
        BaiqiRegionRelationDto relation = new BaiqiRegionRelationDto();
        relation.setAreaNum(areaNum);
        // At most three regions are visited. Example: a district (level 3) fills the district
        // slot, its parent city (level 2) the city slot, and that city's province (level 1) the
        // province slot. A city's own number leaves the district slot empty.
        for (int depth = 0; region != null && depth < DISTRICT_LEVEL; depth++) {
            // A null level reads as 0, which fills no slot, but the walk still moves on to the
            // parent.
            int level = region.getRegionLevel() == null ? 0 : region.getRegionLevel();
            if (level == PROVINCE_LEVEL) {
                relation.setProvinceId(region.getId());
                relation.setProvinceName(region.getRegionName());
            } else if (level == CITY_LEVEL) {
                relation.setCityId(region.getId());
                relation.setCityName(region.getRegionName());
            } else if (level == DISTRICT_LEVEL) {
                relation.setDistrictId(region.getId());
                relation.setDistrictName(region.getRegionName());
            }
            region = region.getParentId() == null ? null : baiqiRegionMapper.findById(region.getParentId());
        }
        return relation;
    }

    @Override
    public BaiqiRegionEntity findByNameAndLevel(String provinceName, int regionLevel) {
        return baiqiRegionMapper.findByNameAndLevel(provinceName, regionLevel);
    }
}
