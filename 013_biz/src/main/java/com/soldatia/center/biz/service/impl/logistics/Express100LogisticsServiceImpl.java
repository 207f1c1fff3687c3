/*
 * Both lookups pass their argument straight to the mapper and return its entity as it comes, with
 * no caching and no conversion to a DTO.
 */
package com.soldatia.center.biz.service.impl.logistics;

import com.soldatia.center.biz.service.logistics.Express100LogisticsService;
import com.soldatia.center.common.daoh.qiho.logistics.Express100LogisticsMapper;
import com.soldatia.center.common.entityd.qiho.logistics.Express100LogisticsEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * KuaiDi100's company codes, by its own code or by ours.
 */
@Service
public class Express100LogisticsServiceImpl implements Express100LogisticsService {

    @Autowired
    private Express100LogisticsMapper express100LogisticsMapper;

    @Override
    public Express100LogisticsEntity findByCode(String code) {
        return express100LogisticsMapper.findByCode(code);
    }

    @Override
    public Express100LogisticsEntity findByBaiqiLogisticsCode(String baiqiLogisticsCode) {
        // The code given here is the internal logistics code, used to find the matching KuaiDi100
        // row.
        return express100LogisticsMapper.findByBaiqiLogisticsCode(baiqiLogisticsCode);
    }
}
