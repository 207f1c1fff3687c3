package com.soldatia.center.biz.service.impl;

import com.soldatia.center.api.dto.abtest.TestPlanStrategyDetailDto;
import com.soldatia.center.biz.service.ItemDetailRecordService;
import com.soldatia.center.biz.service.abtest.TestPlanService;
import com.soldatia.center.common.dao.QihoItemDetailRecordDAO;
import com.soldatia.center.common.entityd.qiho.QihoItemDetailRecordEntity;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The saved versions of items' detail texts; an order keeps the id of the version it was placed
 * on. selectById has no caller in the build yet and throws UnsupportedOperationException until it
 * is written.
 */
@Service
public class ItemDetailRecordServiceImpl implements ItemDetailRecordService {

    @Autowired
    private QihoItemDetailRecordDAO qihoItemDetailRecordDAO;

    @Autowired
    private TestPlanService testPlanService;

    @Override
    public int addDetailRecord(QihoItemDetailRecordEntity recordEntity) {
        return qihoItemDetailRecordDAO.insert(recordEntity);
    }

    @Override
    public Long getDetailRecordId(Long itemId, String key) {
        // key is the order's test plan code: a plan that shows its own detail text has no record.
        if (StringUtils.isNotBlank(key)) {
            TestPlanStrategyDetailDto strategy = testPlanService.queryStrategyDetailByPlanCode(key);
            if (strategy != null && StringUtils.isNotBlank(strategy.getDetailText())) {
                return null;
            }
        }
        return qihoItemDetailRecordDAO.findLatestIdByItemId(itemId);
    }

    @Override
    public QihoItemDetailRecordEntity selectById(Long id) {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }
}
