/*
 * Exercises the region service on a province, city and district chain inserted directly into the
 * region table. Names and the area number are built from System.nanoTime so this run's rows can be
 * told apart from any others. The test sets area numbers by id and by name, checks that a district
 * leaves the list of level-3 regions lacking one once its number is set, and resolves a number
 * back into province, city and district names and ids.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

class RemoteBaiqiRegionServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * parent_id is added after the copy because Map.of rejects null values and parentId may be
     * null; the HashMap accepts it.
     */
    private long region(Long parentId, String name, int level) {
        Map<String, Object> row = new HashMap<>(Map.of("region_name", name, "region_level", level));
        row.put("parent_id", parentId);
        return new SimpleJdbcInsert(jdbc).withTableName("tb_baiqi_region").usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }

    @Test
    void areaNumbersAreSetAndResolved() {
        String n = String.valueOf(System.nanoTime());
        // Taking the remainder by 1_000_000_000 keeps the value inside int range before the cast.
        int areaNum = (int) (System.nanoTime() % 1_000_000_000);
        long province = region(0L, "P" + n, 1);
        long city = region(province, "C" + n, 2);
        long district = region(city, "D" + n, 3);

        // find takes a parent id and returns its children; the province's only child is the city.
        assertEquals(city, call("RemoteBaiqiRegionService", "find", province).get(0).get("id").asLong());
        assertTrue(call("RemoteBaiqiRegionService", "findNullAreaNumRegion", 3).findValuesAsText("regionName").contains("D" + n));
        assertTrue(call("RemoteBaiqiRegionService", "updateAreaNum", areaNum, district).asBoolean());
        assertFalse(call("RemoteBaiqiRegionService", "findNullAreaNumRegion", 3).findValuesAsText("regionName").contains("D" + n));

        // The district's number resolves to the whole chain above it, so province and city fields
        // are filled as well.
        JsonNode relation = call("RemoteBaiqiRegionService", "findRegionByAreaNum", areaNum);
        assertEquals("P" + n, relation.get("provinceName").asText());
        assertEquals(city, relation.get("cityId").asLong());
        assertEquals("D" + n, relation.get("districtName").asText());

        // The city gets areaNum + 1 by name; resolving that number gives the city name and a null
        // district, because the number belongs to a level-2 row.
        assertTrue(call("RemoteBaiqiRegionService", "updateAreaNumByRegionName", "C" + n, areaNum + 1).asBoolean());
        JsonNode cityRelation = call("RemoteBaiqiRegionService", "findRegionByAreaNum", areaNum + 1);
        assertEquals("C" + n, cityRelation.get("cityName").asText());
        assertTrue(cityRelation.get("districtName").isNull());
        assertEquals(province, call("RemoteBaiqiRegionService", "findByNameAndLevel", "P" + n, 1).get("id").asLong());
    }

    @Test
    void unknownRegionsChangeNothing() {
        // Id -1 matches no row, so the update reports false.
        assertFalse(call("RemoteBaiqiRegionService", "updateAreaNum", 1, -1).asBoolean());
        assertFalse(call("RemoteBaiqiRegionService", "updateAreaNumByRegionName", "none" + System.nanoTime(), 1).asBoolean());
        assertTrue(call("RemoteBaiqiRegionService", "findRegionByAreaNum", -7).isNull());
        assertTrue(call("RemoteBaiqiRegionService", "findByNameAndLevel", "P", 9).isNull());
    }
}
