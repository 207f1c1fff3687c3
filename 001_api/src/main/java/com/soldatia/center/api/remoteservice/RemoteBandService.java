package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.BandDto;
import com.soldatia.center.api.params.BandParams;

import java.util.List;

/**
 * Every call returns its value inside a DubboResult. sortBand receives only an id list, so the
 * order of that list is the only ordering information passed.
 */
@AdvancedFeignClient
public interface RemoteBandService {

    /**
     * 品牌列表
     *
     * @return
     */
    DubboResult<List<BandDto>> findAllBand();

    /**
     * 新增品牌
     *
     * @param bandParams
     * @return
     */
    DubboResult<Integer> saveBand(BandParams bandParams);

    /**
     * 改变品牌显示状态
     *
     * @param id
     * @return
     */
    DubboResult<Boolean> changeBandShowEnable(Long id);

    /**
     * 更改品牌顺序
     *
     * @param bandIds
     * @return
     */
    DubboResult<Integer> sortBand(List<Long> bandIds);

    /**
     * 删除品牌
     *
     * @param id
     * @return
     */
    DubboResult<Integer> deleteBand(Long id);
}
