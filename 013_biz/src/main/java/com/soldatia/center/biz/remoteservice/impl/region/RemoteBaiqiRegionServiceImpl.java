/*
 * Serves region lookups and area-number updates over REST, delegating to BaiqiRegionService. List
 * and single-record results are copied with BeanUtils into BaiqiRegionDto, while
 * findRegionByAreaNum passes the service's relation DTO through unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.region;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.region.BaiqiRegionDto;
import com.soldatia.center.api.dto.region.BaiqiRegionRelationDto;
import com.soldatia.center.api.remoteservice.region.RemoteBaiqiRegionService;
import com.soldatia.center.biz.service.region.BaiqiRegionService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBaiqiRegionServiceImpl implements RemoteBaiqiRegionService {

	@Resource
	private BaiqiRegionService baiqiRegionService;
	
	@Override
	public List<BaiqiRegionDto> find(Long parentId) {
		return BeanUtils.copyList(baiqiRegionService.find(parentId), BaiqiRegionDto.class);
	}

    @Override
    public Boolean updateAreaNum(int startId, int endId) {
        // The service returns an updated-row count; any count above zero maps to true, so 0 rows
        // updated gives false rather than an error.
        return baiqiRegionService.updateAreaNum(startId, endId) > 0 ? true : false;
    }

    @Override
    public Boolean updateAreaNumByRegionName(String regionName, int areaNum) {
        // Same row-count rule as updateAreaNum: one or more updated regions gives true, none gives
        // false.
        return baiqiRegionService.updateAreaNumByRegionName(regionName, areaNum) > 0 ? true : false;
    }

    @Override
    public List<BaiqiRegionDto> findNullAreaNumRegion(Integer regionLevel) {
        return BeanUtils.copyList(baiqiRegionService
                .findNullAreaNumRegion(regionLevel), BaiqiRegionDto.class);
    }

    @Override
    public BaiqiRegionRelationDto findRegionByAreaNum(Integer areaNum) {
        return baiqiRegionService.findRegionByAreaNum(areaNum);
    }

    @Override
    public BaiqiRegionDto findByNameAndLevel(String regionName, int regionLevel) {

        // The entity found by name and level is copied into a new BaiqiRegionDto before it is
        // returned.
        return BeanUtils.copy(baiqiRegionService.findByNameAndLevel(regionName, regionLevel), BaiqiRegionDto.class);
    }
}
