package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.biz.bo.LogisticsOrderBo;
import com.soldatia.center.biz.job.ErpLogisticsSyncQueryTaskJob;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

class ErpLogisticsSyncQueryTaskJobTest extends LogisticsTestBase {

    @Autowired
    private ErpLogisticsSyncQueryTaskJob job;
    @Autowired
    private LogisticsOrderBo logisticsOrderBo;
    @Autowired
    private StringRedisTemplate redis;

    private void erpOrder(String erpId) {
        // The order id is the ERP id with O in front; the job copies it and the consumer name onto
        // the logistics order.
        jdbc.update("INSERT INTO tb_qiho_erp_order (erp_id, order_id, consumer_name, item_id) VALUES (?, ?, '张三', 7)", erpId, "O" + erpId);
    }

    private void shipped(String shopNo, String tid, String postId, String company) {
        // Posts one trade per call. The tid is matched against ERP ids, and the company name is
        // mapped to a code.
        rest.postForObject("/erp/standin/trades", List.of(Map.of("shop_no", shopNo, "tid", tid, "logistics_no", postId, "logistics_name", company)), Void.class);
    }

    @Test
    void theRegisteredJobMakesTheLogisticsOrdersOfTheErpsShipmentsAndAcknowledgesThem() throws InterruptedException {
        erpOrder("E" + n);
        shipped("center-shop", "E" + n, "W" + n, "圆通");
        // A trade with no ERP order, which still gets acknowledged.
        shipped("center-shop", "X" + n, "V" + n, "圆通");
        triggerJob("ErpLogisticsSyncQueryTaskJob");
        await(() -> rest.getForObject("/erp/standin/acks", Map.class).containsKey("X" + n));

        Map<?, ?> acks = rest.getForObject("/erp/standin/acks", Map.class);
        // A trade is acknowledged with 0 when it became a logistics order and with 1 when no ERP
        // order matched it.
        assertEquals("0", acks.get("E" + n));
        assertEquals("1", acks.get("X" + n));
        LogisticsOrderEntity order = logisticsOrderDAO.findByErpId("E" + n);
        assertEquals("OE" + n, order.getOrderId());
        assertEquals("W" + n, order.getPostId());
        // The company name has been mapped to its code, YTO here.
        assertEquals("YTO", order.getLogisticsCode());
        assertEquals("ACCEPT", order.getOrderStatus());
        assertEquals("张三", order.getConsumerName());
    }

    @Test
    void withEdbTheLatestShipmentGivesTheOrderItsWaybill() {
        erpOrder("F" + n);
        // The config row switches ERP handling to EDB. It is deleted in the finally block so that
        // later tests see the default.
        jdbc.update("INSERT INTO tb_qiho_config (config_name, config_value) VALUES ('ERP_MANUFACTURER_TYPE', 'EDB')");
        try {
            shipped("edb-shop", "F" + n, "G" + n, "中通");
            job.process(new JobExecutionMultipleShardingContext());
            assertEquals("G" + n, logisticsOrderDAO.findByErpId("F" + n).getPostId());
            shipped("edb-shop", "F" + n, "H" + n, "顺丰快递");
            job.process(new JobExecutionMultipleShardingContext());
        } finally {
            jdbc.update("DELETE FROM tb_qiho_config WHERE config_name = 'ERP_MANUFACTURER_TYPE'");
        }
        LogisticsOrderEntity order = logisticsOrderDAO.findByErpId("F" + n);
        assertEquals("H" + n, order.getPostId());
        assertEquals("SF", order.getLogisticsCode());
        // The second shipment overwrote the first: there is still one row, with the newer number
        // and SF as its code.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tb_qiho_logistics_order WHERE erp_id = ?", Integer.class, "F" + n));
    }

    @Test
    void aBatchSignOffSignsTheOrdersNotSignedYetAndCountsThem() throws InterruptedException {
        LogisticsOrderEntity open = order("S" + n, "S1" + n);
        LogisticsOrderEntity signed = order("S" + n, "S2" + n);
        jdbc.update("UPDATE tb_qiho_logistics_order SET order_status = 'SUCCESS' WHERE id = ?", signed.getId());
        String progress = "batch-sign:" + n;
        // Of the three ids, one is open, one is already SUCCESS and -1 has no order. Only the open
        // one is signed and counted, and the same count of 1 appears in the redis hash under the
        // progress key.
        assertEquals(1, logisticsOrderBo.batchSignOrder(progress, List.of(dto(open.getId()), dto(signed.getId()), dto(-1L))));
        await(() -> "1".equals(redis.opsForHash().get(progress, "successCount")));
        assertEquals("SUCCESS", reload(open).getOrderStatus());
        assertEquals("签收成功", reload(open).getLogisticsStatus());
    }

    /**
     * Only the id is set, since the sign-off is given orders by id.
     */
    private static LogisticsOrderDto dto(Long id) {
        LogisticsOrderDto dto = new LogisticsOrderDto();
        dto.setId(id);
        return dto;
    }
}
