package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Companies, their codes at the trackers and logistics orders the tests store first. */
abstract class LogisticsTestBase extends BizTestBase {

    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected QihoLogisticsOrderDAO logisticsOrderDAO;

    /** Unique in every run. */
    protected final String n = Long.toString(System.nanoTime(), 36).toUpperCase();

    /** A new company with the code; answers its id. */
    protected long company(String code) {
        assertTrue(call("RemoteLogisticsService", "insertLogistics", Map.of("logisticsCode", code, "logisticsName", code + "快递")).asBoolean());
        return call("RemoteLogisticsService", "findByCode", code).get("id").asLong();
    }

    protected void kuaiDi100Code(long companyId, String code) {
        jdbc.update("INSERT INTO tb_express100_logistics (baiqi_logistics_id, logistics_code) VALUES (?, ?)", companyId, code);
    }

    protected void birdCode(long companyId, String code) {
        jdbc.update("INSERT INTO tb_baiqi_express_code_mapping (logistics_id, logistics_code, express_platform) VALUES (?, ?, 'BIRD')",
                companyId, code);
    }

    /** A logistics order, accepted, of the waybill of the company; traced by the express bird. */
    protected LogisticsOrderEntity order(String logisticsCode, String postId) {
        LogisticsOrderEntity order = new LogisticsOrderEntity();
        order.setOrderId("O" + postId);
        order.setPostId(postId);
        order.setLogisticsCode(logisticsCode);
        order.setOrderStatus("ACCEPT");
        order.setLogisticsStatus("接单");
        logisticsOrderDAO.insert(order);
        return order;
    }

    protected LogisticsOrderEntity reload(LogisticsOrderEntity order) {
        return logisticsOrderDAO.findById(order.getId());
    }
}
