/*
 * Stores advert consumption rows and reads them back summed per merchant, both through
 * BaiqiTuiaAdvertConsumeMapper with no checks of its own.
 */
package com.soldatia.center.biz.service.advert.impl;

import com.soldatia.center.api.dto.merchant.MerchantAdvertDto;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.biz.service.advert.BaiqiTuiaAdvertConsumeService;
import com.soldatia.center.common.daoh.qiho.advert.BaiqiTuiaAdvertConsumeMapper;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaAdvertConsumeEntity;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The consumption of the ad platform's adverts, as the consumption job stores it.
 */
@Service
public class BaiqiTuiaAdvertConsumeServiceImpl implements BaiqiTuiaAdvertConsumeService {

    @Resource
    private BaiqiTuiaAdvertConsumeMapper baiqiTuiaAdvertConsumeMapper;

    @Override
    public void insert(BaiqiTuiaAdvertConsumeEntity baiqiTuiaAdvertConsume) {
        // Inserts the entity as given; no null or duplicate check happens here.
        baiqiTuiaAdvertConsumeMapper.insert(baiqiTuiaAdvertConsume);
    }

    @Override
    public List<MerchantAdvertDto> findAdvertConsume(Long accountId, Date startTime, Date endTime) {
        // The link type is fixed to TUI_A; accountId and the time bounds go to the mapper as
        // given, nulls included.
        return baiqiTuiaAdvertConsumeMapper.sumByMerchant(BaiqiMerchantLinkTypeEnum.TUI_A.getType(), accountId, startTime, endTime);
    }
}
