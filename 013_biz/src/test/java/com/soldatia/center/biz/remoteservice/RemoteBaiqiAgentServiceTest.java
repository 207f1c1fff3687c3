/*
 * Exercises the agent lookup service against rows written straight into the database: one agent,
 * three merchants of which only two are linked to the agent, one open-interface row and one
 * sub-account saved through another service. Each lookup goes through call, which names a service
 * and a method and hands back the result as a JSON tree. The second test checks that unknown ids,
 * null and an empty parameter map give null, empty or false results.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

class RemoteBaiqiAgentServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Writes one row with SimpleJdbcInsert and returns the generated "id" key, so later rows can
     * point at the rows made before them.
     */
    private long insert(String table, Map<String, Object> row) {
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }

    @Test
    void anAgentsMerchantsAccountsAndOpenInterfaceAreFound() {
        long agent = insert("tb_baiqi_agent", Map.of("agent_name", "agent-a"));
        long m1 = insert("tb_qiho_merchant", Map.of("merchant_name", "shop-1"));
        long m2 = insert("tb_qiho_merchant", Map.of("merchant_name", "shop-2"));
        long other = insert("tb_qiho_merchant", Map.of("merchant_name", "shop-3"));
        insert("tb_baiqi_agent_merchant_relation", Map.of("agent_id", agent, "merchant_id", m1));
        insert("tb_baiqi_agent_merchant_relation", Map.of("agent_id", agent, "merchant_id", m2));
        // relation_id carries the agent id and type is 2; the app_key embeds the agent id so the
        // value findByAgentId returns can only come from this row.
        insert("tb_baiqi_open_interface", Map.of("relation_id", agent, "type", 2, "app_key", "key-" + agent));
        // Only shop-1 gets an account, with relationId set to its merchant id; the paging checks
        // below rely on shop-2 having none.
        call("RemoteSubAccountService", "save", Map.of("account", "acc" + m1, "pwd", "p", "accountType", 1, "relationId", m1));

        assertEquals("agent-a", call("RemoteBaiqiAgentService", "findBaiqiAgentById", agent).get("agentName").asText());
        JsonNode merchants = call("RemoteBaiqiAgentService", "findAgentMerchantsById", agent);
        assertEquals(List.of("shop-1", "shop-2"), merchants.findValuesAsText("merchantName"));
        // shop-3 exists but has no relation row, so validateMerchantId must use the agent-merchant
        // link and not just check that the merchant exists.
        assertTrue(call("RemoteBaiqiAgentService", "validateMerchantId", agent, m2).asBoolean());
        assertFalse(call("RemoteBaiqiAgentService", "validateMerchantId", agent, other).asBoolean());
        assertEquals("key-" + agent, call("RemoteBaiqiAgentService", "findByAgentId", agent).get("appKey").asText());

        // With offset 0 and max 1 the total still counts both linked merchants while the list
        // holds a single one.
        JsonNode page = call("RemoteBaiqiAgentService", "findPageByAgentId", Map.of("agentId", agent, "offset", 0, "max", 1));
        assertEquals(2, page.get("total").asInt());
        assertEquals(1, page.get("list").size());
        // Without offset or max the whole list comes back; shop-1's account sits at index 1 and
        // the entry at index 0, the merchant without an account, carries a null account.
        JsonNode all = call("RemoteBaiqiAgentService", "findPageByAgentId", Map.of("agentId", agent)).get("list");
        assertEquals("acc" + m1, all.get(1).get("account").asText());
        assertTrue(all.get(0).get("account").isNull());
    }

    @Test
    void unknownAndBlankIdsFindNothing() {
        assertTrue(call("RemoteBaiqiAgentService", "findBaiqiAgentById", -1).isNull());
        assertTrue(call("RemoteBaiqiAgentService", "findByAgentId", -1).isNull());
        // The (Object) cast passes one null argument to the varargs call instead of a null
        // argument array.
        assertEquals(0, call("RemoteBaiqiAgentService", "findAgentMerchantsById", (Object) null).size());
        assertFalse(call("RemoteBaiqiAgentService", "validateMerchantId", null, 1).asBoolean());
        // A parameter map without agentId gives a total of 0.
        assertEquals(0, call("RemoteBaiqiAgentService", "findPageByAgentId", Map.of()).get("total").asInt());
    }
}
