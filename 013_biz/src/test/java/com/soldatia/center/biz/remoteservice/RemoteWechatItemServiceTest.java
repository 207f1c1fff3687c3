/*
 * Checks the per-item WeChat config, which is stored inside the JSON ext_param column of
 * tb_qiho_item_ext. A save replaces the config but keeps the column's other keys. For an item with
 * no ext row, save fails and the config lookup returns JSON null.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteWechatItemServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void savesAnItemsWechatConfigAmongItsExtParams() {
        // Seeds ext_param with an unrelated limitNumber key that every save must keep.
        jdbc.update("INSERT INTO tb_qiho_item_ext (item_id, ext_param) VALUES (6400, '{\"limitNumber\":\"2\"}')");
        assertTrue(call("RemoteWechatItemService", "saveWechatItemConfig", 6400,
                Map.of("shareUrl", "http://s/1", "discountAmt", 300)).get("success").asBoolean());
        JsonNode config = call("RemoteWechatItemService", "getWechatItemConfig", 6400);
        assertEquals("http://s/1", config.get("shareUrl").asText());
        assertEquals(300, config.get("discountAmt").asInt());

        // Saving again with only shareUrl clears discountAmt, so a save replaces the whole config
        // rather than merging fields. The raw column still holds limitNumber afterwards.
        assertTrue(call("RemoteWechatItemService", "saveWechatItemConfig", 6400, Map.of("shareUrl", "http://s/2")).get("success").asBoolean());
        assertTrue(call("RemoteWechatItemService", "getWechatItemConfig", 6400).get("discountAmt").isNull());
        assertTrue(jdbc.queryForObject("SELECT ext_param FROM tb_qiho_item_ext WHERE item_id = 6400", String.class).contains("\"limitNumber\":\"2\""));

        // This test gives item 6499 no ext row, so the save fails and the lookup returns JSON
        // null.
        JsonNode unknown = call("RemoteWechatItemService", "saveWechatItemConfig", 6499, Map.of("shareUrl", "x"));
        assertFalse(unknown.get("success").asBoolean());
        assertTrue(call("RemoteWechatItemService", "getWechatItemConfig", 6499).isNull());
    }
}
