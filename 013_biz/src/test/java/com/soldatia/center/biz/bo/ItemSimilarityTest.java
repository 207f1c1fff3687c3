package com.soldatia.center.biz.bo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Categories: first-level F (96000) with S1, S2; first-level G with S3. Tag type 9601 applies to F,
 * 9602 to G. Items A, B in S1 and C in S2; tags t1 on A, B; t2 on A, C; t3 (type 9602) on A.
 */
class ItemSimilarityTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    private void given() {
        jdbc.update("INSERT INTO tb_qiho_category (id, pid) VALUES (96000, 0), (96001, 96000), (96002, 96000), (96010, 0), (96011, 96010)");
        jdbc.update("INSERT INTO tb_qiho_tag_type_category (type_id, category_id) VALUES (9601, 96000), (9602, 96010)");
        jdbc.update("INSERT INTO tb_qiho_tag (id, type_id) VALUES (96101, 9601), (96102, 9601), (96103, 9602)");
        jdbc.update("INSERT INTO tb_qiho_item_ext (item_id, ext_param) VALUES (96201, ?), (96202, ?), (96203, ?)",
                "{\"categoryIdList\":\"[96000,96001]\"}", "{\"categoryIdList\":\"[96000,96001]\"}", "{\"categoryIdList\":\"[96000,96002]\"}");
        jdbc.update("INSERT INTO tb_qiho_item_tag (item_id, tag_id) VALUES (96201, 96101), (96201, 96102), (96201, 96103), "
                + "(96202, 96101), (96203, 96102)");
        jdbc.update("INSERT INTO tb_qiho_advert_report (cur_date, item_id, issue_coupons, order_count) VALUES "
                + "(?, 96201, 60, 12), (?, 96201, 40, 8), (?, 96202, 100, 10), (?, 96203, 50, 5), (?, 96202, 1000, 1000)",
                LocalDate.now(), LocalDate.now(), LocalDate.now(), LocalDate.now(), LocalDate.now().minusDays(8));
    }

    private Map<String, BigDecimal> weights() {
        Map<String, BigDecimal> weights = new HashMap<>();
        jdbc.query("SELECT * FROM tb_baiqi_tag_category_weight", rs -> {
            weights.put(rs.getLong("tag_id") + "_" + rs.getLong("category_id"), rs.getBigDecimal("weight"));
        });
        return weights;
    }

    @Test
    void weighsTagsPerCategoryAndScoresItemsOnDemandAndOnSchedule() throws InterruptedException {
        given();
        assertEquals("null", call("RemoteItemSimilartyService", "doItemSimilarityJob").toString());

        // t1 in S1: 2 of the 4 tag links of S1, ln(2 categories / 1), over 200 coupons, times 30 orders.
        // t2 covers both categories, so ln 1 makes it 0; t3's type applies to G only, so no weight.
        Map<String, BigDecimal> weights = weights();
        assertEquals(3, weights.size());
        assertEquals(0, new BigDecimal("0.051986037").compareTo(weights.get("96101_96001")));
        assertEquals(0, BigDecimal.ZERO.compareTo(weights.get("96102_96001")));
        assertEquals(0, BigDecimal.ZERO.compareTo(weights.get("96102_96002")));

        @SuppressWarnings("unchecked")
        Map<Long, Map<Long, Float>> similarity = (Map<Long, Map<Long, Float>>) redisTemplate.opsForValue().get("item_similarity_key");
        assertEquals(1.0f, similarity.get(96201L).get(96202L), 1e-6);
        assertEquals(1.0f, similarity.get(96202L).get(96201L), 1e-6);

        jdbc.update("DELETE FROM tb_baiqi_tag_category_weight");
        triggerJob("ItemSimilarityJob");
        await(() -> weights().size() >= 3);
        assertEquals(weights, weights());
    }
}
