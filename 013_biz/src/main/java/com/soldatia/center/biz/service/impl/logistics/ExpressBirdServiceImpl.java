package com.soldatia.center.biz.service.impl.logistics;

import com.soldatia.center.biz.service.logistics.ExpressBirdService;
import com.soldatia.center.common.daoh.qiho.logistics.BaiqiExpressCodeMappingMapper;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiExpressCodeMappingEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The express bird's company codes. Only what the built callers use is written; the other methods
 * have no caller in the build yet and throw UnsupportedOperationException.
 */
@Service
public class ExpressBirdServiceImpl implements ExpressBirdService {

    @Autowired
    private BaiqiExpressCodeMappingMapper baiqiExpressCodeMappingMapper;

    @Override
    public boolean checkExpressSign(String requestData, String sign) {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    @Override
    public boolean dealExpressStatus(String requestType, String requestData, String sign) {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    @Override
    public BaiqiExpressCodeMappingEntity findByBaiqiLogisticsCode(String baiqiLogisticsCode, String type) {
        return baiqiExpressCodeMappingMapper.findByBaiqiLogisticsCode(baiqiLogisticsCode, type);
    }
}
