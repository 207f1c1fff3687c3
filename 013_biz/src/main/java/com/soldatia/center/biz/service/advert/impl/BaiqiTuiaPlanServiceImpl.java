/*
 * Inserts advertising plan rows in a batch, skipping any whose plan ID is already stored.
 * batchInsert returns early on null or empty input, passes the list through filterExistPlan, which
 * loads every stored plan, and sends whatever remains to the mapper in one call.
 */
package com.soldatia.center.biz.service.advert.impl;

import com.soldatia.center.biz.service.advert.BaiqiTuiaPlanService;
import com.soldatia.center.common.daoh.qiho.advert.BaiqiTuiaPlanMapper;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaPlanEntity;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BaiqiTuiaPlanServiceImpl implements BaiqiTuiaPlanService {

    @Resource
    private BaiqiTuiaPlanMapper baiqiTuiaPlanMapper;

    @Override
    @Transactional(rollbackFor = Exception.class, value = "QIHO")
    public void batchInsert(List<BaiqiTuiaPlanEntity> insertList) {
        if (CollectionUtils.isEmpty(insertList)) {
            return;
        }
        List<BaiqiTuiaPlanEntity> resultInsertList = filterExistPlan(insertList);
        if (CollectionUtils.isNotEmpty(resultInsertList)) {
            baiqiTuiaPlanMapper.batchInsert(resultInsertList);
        }
    }

    private List<BaiqiTuiaPlanEntity> filterExistPlan(List<BaiqiTuiaPlanEntity> insertList) {
        List<BaiqiTuiaPlanEntity> allPlanList = baiqiTuiaPlanMapper.findAll();
        if (CollectionUtils.isEmpty(allPlanList)) {
            return insertList;
        }
        List<Long> existPlanIds = allPlanList.stream().map(BaiqiTuiaPlanEntity::getPlanId).collect(Collectors.toList());
        // Example: stored plan IDs 1 and 2 with input plan IDs 2 and 3 keeps only plan 3;
        // duplicates within the input itself are not removed.
        return insertList.stream().filter(e -> !existPlanIds.contains(e.getPlanId())).collect(Collectors.toList());
    }
}
