/*
 * Checks getAmapTipList of RemoteAmapApiService against places posted to the /amap endpoint. A
 * keyword with a city must answer only the matching place, a null city must answer both, and a
 * blank keyword must answer none.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteAmapApiServiceTest extends BizTestBase {

    @Test
    void tipsComeFromTheMapApiByKeywordAndCity() {
        String n = String.valueOf(System.nanoTime());
        // Both places share the keyword, but only the first lies in a district of 杭州, so the city
        // filter keeps just that one.
        rest.postForObject("/amap/standin/places", Map.of("name", "西湖" + n, "district", "浙江省杭州市西湖区",
                "adcode", "330106", "location", "120.13,30.25", "address", "龙井路1号"), String.class);
        rest.postForObject("/amap/standin/places", Map.of("name", "西湖" + n + "公园", "district", "广东省惠州市惠城区",
                "adcode", "441302"), String.class);

        JsonNode tips = call("RemoteAmapApiService", "getAmapTipList", "西湖" + n, "杭州");
        assertEquals(1, tips.size());
        assertEquals("330106", tips.get(0).get("adcode").asText());
        assertEquals("龙井路1号", tips.get(0).get("address").asText());
        // With a null city both places come back, and the second, posted without an address, is
        // second in the list.
        JsonNode all = call("RemoteAmapApiService", "getAmapTipList", "西湖" + n, null);
        assertEquals(2, all.size());
        // a field the API sends as an empty array has no value
        assertTrue(all.get(1).get("address").isNull());
        // A blank keyword answers an empty list, not null.
        assertEquals(0, call("RemoteAmapApiService", "getAmapTipList", " ", "杭州").size());
    }
}
