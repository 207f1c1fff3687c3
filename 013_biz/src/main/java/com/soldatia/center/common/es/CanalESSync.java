package com.soldatia.center.common.es;

import com.alibaba.fastjson.JSON;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.es.dao.OrderSnapshotESDao;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

import standin.canal.CanalStandIn;
import standin.canal.CanalStandIn.Batch;
import standin.canal.CanalStandIn.RowChange;

/**
 * 通过Canal同步订单快照binlog到ES: takes the row changes of tb_qiho_order_snapshot from Canal (the
 * stand-in stubs/standin/canal) batch by batch and writes them into the order index, a row
 * inserted or updated as it is after the change, a deleted one taken out. A batch is acked once
 * written, so one that fails comes again on the next run.
 */
@Component
public class CanalESSync {

    private static final String TABLE = "tb_qiho_order_snapshot";

    private static final int BATCH_SIZE = 500;

    @Resource
    private CanalStandIn canalConnector;

    @Resource
    private OrderSnapshotESDao orderSnapshotESDao;

    public synchronized void doProcess() {
        Batch batch = canalConnector.getWithoutAck(BATCH_SIZE);
        while (!batch.getEntries().isEmpty()) {
            for (RowChange change : batch.getEntries()) {
                if (!TABLE.equalsIgnoreCase(change.getTable())) {
                    continue;
                }
                if (change.getEventType() == CanalStandIn.EventType.DELETE) {
                    orderSnapshotESDao.delete(toEntity(change.getBefore()).getId());
                } else {
                    orderSnapshotESDao.index(toEntity(change.getAfter()));
                }
            }
            canalConnector.ack(batch.getId());
            batch = canalConnector.getWithoutAck(BATCH_SIZE);
        }
    }

    /** The row's columns (snake_case, as text) onto the entity's fields. */
    private static QihoOrderSnapshotEntity toEntity(Map<String, String> row) {
        return JSON.parseObject(JSON.toJSONString(row), QihoOrderSnapshotEntity.class);
    }
}
