/*
 * Checks the tag-type remote service from end to end. It writes categories and tags straight into
 * the tables through JDBC, then drives saveTagType, queryTagType, findCategoryByTypeId,
 * findByCategoryId, findByItemId and deleteTagType through the inherited call helper and checks
 * the JSON that comes back. Names and item ids are built from System.nanoTime so this run's rows
 * stay apart from the rows of earlier runs.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteTagTypeServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs the insert, then returns the largest id of its table. The table name is taken as the
     * third space-separated word of the SQL, so the statement must begin "INSERT INTO table"; for
     * example, "INSERT INTO tb_qiho_tag (type_id) ..." gives tb_qiho_tag. The largest id is the
     * new row only while nothing else inserts into that table at the same time.
     */
    private long insert(String sql, Object... args) {
        jdbc.update(sql, args);
        return jdbc.queryForObject("SELECT MAX(id) FROM " + sql.split(" ")[2], Long.class);
    }

    /**
     * Collects the id field of each element in list order, so an equality check against a List
     * compares order as well as membership.
     */
    private List<Long> ids(JsonNode list) {
        List<Long> ids = new ArrayList<>();
        list.forEach(n -> ids.add(n.get("id").asLong()));
        return ids;
    }

    /**
     * Takes the first queryTagType match for the name; the nanoTime-based name makes that the type
     * this test just saved.
     */
    private long typeId(String name) {
        return call("RemoteTagTypeService", "queryTagType", Map.of("typeName", name)).get(0).get("id").asLong();
    }

    @Test
    void savesQueriesAndDeletesTagTypesWithTheirCategories() {
        String name = "tt" + System.nanoTime();
        long food = insert("INSERT INTO tb_qiho_category (pid, category_name) VALUES (0, 'food')");
        long toys = insert("INSERT INTO tb_qiho_category (pid, category_name) VALUES (0, 'toys')");
        assertTrue(call("RemoteTagTypeService", "saveTagType", Map.of("typeName", name), List.of(food, toys)).get("success").asBoolean());
        long type = typeId(name);
        assertEquals(List.of(food, toys), ids(call("RemoteTagTypeService", "findCategoryByTypeId", type)));
        assertEquals(List.of(type), ids(call("RemoteTagTypeService", "findByCategoryId", toys)));

        // saving again renames it and replaces its categories
        call("RemoteTagTypeService", "saveTagType", Map.of("id", type, "typeName", name + "-2"), List.of(food));
        assertEquals(List.of(food), ids(call("RemoteTagTypeService", "findCategoryByTypeId", type)));
        assertEquals(List.of(), ids(call("RemoteTagTypeService", "findByCategoryId", toys)));
        assertEquals(List.of(type), ids(call("RemoteTagTypeService", "queryTagType", Map.of("typeName", name + "-2", "categoryId", food))));

        // A nanoTime item id that no earlier run used, so findByItemId can only see the type of
        // the tag linked here.
        long itemId = System.nanoTime();
        long tag = insert("INSERT INTO tb_qiho_tag (type_id) VALUES (?)", type);
        insert("INSERT INTO tb_qiho_item_tag (item_id, tag_id) VALUES (?, ?)", itemId, tag);
        assertEquals(List.of(type), ids(call("RemoteTagTypeService", "findByItemId", itemId).get("result")));

        // Deleting the same id a second time returns false, so delete reports whether a row was
        // actually removed.
        assertTrue(call("RemoteTagTypeService", "deleteTagType", type).asBoolean());
        assertFalse(call("RemoteTagTypeService", "deleteTagType", type).asBoolean());
        assertEquals(List.of(), ids(call("RemoteTagTypeService", "findCategoryByTypeId", type)));
    }

    @Test
    void aTagTypeNeedsANameAndForUpdateAKnownId() {
        // A name of only a space is refused, and an update that names an id that does not exist is
        // refused as well; the empty category lookup afterwards shows the refused update left no
        // category links behind.
        assertFalse(call("RemoteTagTypeService", "saveTagType", Map.of("typeName", " "), List.of()).get("success").asBoolean());
        assertFalse(call("RemoteTagTypeService", "saveTagType", Map.of("id", 99999999, "typeName", "x"), List.of(1)).get("success").asBoolean());
        assertEquals(List.of(), ids(call("RemoteTagTypeService", "findCategoryByTypeId", 99999999)));
    }
}
