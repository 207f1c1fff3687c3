package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.BandDto;
import com.soldatia.center.api.params.BandParams;

import java.util.List;

public interface BandService {

    /**
     * Returns every band, with no filter.
     */
    List<BandDto> findAllBand();

    /**
     * 新增楼层目标栏目
     * @param bandParams
     */
    void saveBand(BandParams bandParams);

    /**
     * 楼层目标栏目设置是否显示
     * @param id
     * @return
     */
    Boolean changeBandShowEnable(Long id);

    /**
     * 楼层目标栏目排序
     * @param ids
     * @return
     */
    Integer sortBand(List<Long> ids);

    /**
     * 删除楼层目标栏目
     * @param id
     * @return
     */
    Integer deleteBand(Long id);


}
