package com.soldatia.center.biz.service.impl;

import com.soldatia.center.biz.service.ItemDetailRecordService;
import com.soldatia.center.common.dao.QihoItemDetailRecordDAO;
import com.soldatia.center.common.entityd.qiho.QihoItemDetailRecordEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The saved versions of items' detail texts. The lookups have no caller in the build yet and
 * throw UnsupportedOperationException until their issue writes them.
 */
@Service
public class ItemDetailRecordServiceImpl implements ItemDetailRecordService {

    @Autowired
    private QihoItemDetailRecordDAO qihoItemDetailRecordDAO;

    @Override
    public int addDetailRecord(QihoItemDetailRecordEntity recordEntity) {
        return qihoItemDetailRecordDAO.insert(recordEntity);
    }

    @Override
    public Long getDetailRecordId(Long itemId, String key) {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    @Override
    public QihoItemDetailRecordEntity selectById(Long id) {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }
}
