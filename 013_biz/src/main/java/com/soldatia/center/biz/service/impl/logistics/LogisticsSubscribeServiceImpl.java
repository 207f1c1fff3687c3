/*
 * Records, counts and updates tracking-platform subscriptions through one mapper. Each method is a
 * direct call and returns the mapper's result as is.
 */
package com.soldatia.center.biz.service.impl.logistics;

import com.soldatia.center.biz.service.logistics.LogisticsSubscribeService;
import com.soldatia.center.common.daoh.qiho.logistics.BaiqiLogisticsSubscribeMapper;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsSubscribeEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The waybills given to a tracking platform, by waybill number.
 */
@Service
public class LogisticsSubscribeServiceImpl implements LogisticsSubscribeService {

    @Autowired
    private BaiqiLogisticsSubscribeMapper baiqiLogisticsSubscribeMapper;

    @Override
    public int insertLogisticsSubscribe(BaiqiLogisticsSubscribeEntity logisticsSubscribeEntity) {
        return baiqiLogisticsSubscribeMapper.insert(logisticsSubscribeEntity);
    }

    @Override
    public int countLogisticsSubscribe(String expressCode) {
        // The waybill number is matched against the stored post id. A count above zero means the
        // waybill has already been recorded.
        return baiqiLogisticsSubscribeMapper.countByPostId(expressCode);
    }

    @Override
    public void changeLogisticsSubscribe(BaiqiLogisticsSubscribeEntity logisticsSubscribeEntity) {
        // Passes the whole entity to updateSubscribed and returns nothing, so the caller cannot
        // tell whether a row changed.
        baiqiLogisticsSubscribeMapper.updateSubscribed(logisticsSubscribeEntity);
    }
}
