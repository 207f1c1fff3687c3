/*
 * Covers companies and nicknames in RemoteLogisticsService. A company is added once, paged by the
 * front of its name, found by code, listed, and deleted. A nickname belongs to only one company
 * and is refused for an unknown company.
 */
package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

class RemoteLogisticsServiceTest extends LogisticsTestBase {

    /**
     * Shortens call for this service.
     */
    private JsonNode logistics(String method, Object... args) {
        return call("RemoteLogisticsService", method, args);
    }

    @Test
    void companiesAreListedPagedFoundAddedOnceAndDeleted() {
        long id = company("L" + n);
        // A second insert with the same code answers false, even under another name.
        assertFalse(logistics("insertLogistics", Map.of("logisticsCode", "L" + n, "logisticsName", "again")).asBoolean());
        // company() stores the name L plus n plus 快递, so this fragment is the front of that name,
        // and the page must hold exactly this company.
        JsonNode page = logistics("queryPage", Map.of("logisticsName", "L" + n + "快", "max", 10));
        assertEquals(1, page.get("total").asInt());
        assertEquals(id, page.get("list").get(0).get("id").asLong());
        // findValuesAsText collects every logisticsCode field anywhere in the reply tree.
        assertTrue(logistics("findAll").findValuesAsText("logisticsCode").contains("L" + n));
        assertTrue(logistics("findByCode", "X" + n).isNull());

        assertTrue(logistics("deleteLogistics", id).asBoolean());
        assertTrue(logistics("findByCode", "L" + n).isNull());
        // the cached list of all companies drops it too
        assertFalse(logistics("findAll").findValuesAsText("logisticsCode").contains("L" + n));
    }

    @Test
    void aNicknameNamesOneCompanyAndGoesWithTheCompanysNicknames() {
        long id = company("N" + n);
        long other = company("M" + n);
        assertTrue(logistics("addNickname", Map.of("logisticsId", id, "nickname", "别名" + n)).asBoolean());
        // The same nickname on another company is refused with 别名已存在.
        assertTrue(logistics("addNickname", Map.of("logisticsId", other, "nickname", "别名" + n)).get("error").asText().contains("别名已存在"));
        // -1 is no company's id, so the nickname is refused with 物流公司不存在.
        assertTrue(logistics("addNickname", Map.of("logisticsId", -1, "nickname", "新" + n)).get("error").asText().contains("物流公司不存在"));
        assertEquals("别名" + n, logistics("findNickname", id).get(0).get("nickname").asText());

        // deleteNickname takes the company id. A second delete finds nothing and answers the 别名不存在
        // error.
        assertTrue(logistics("deleteNickname", id).asBoolean());
        assertEquals(0, logistics("findNickname", id).size());
        assertTrue(logistics("deleteNickname", id).get("error").asText().contains("别名不存在"));
    }
}
