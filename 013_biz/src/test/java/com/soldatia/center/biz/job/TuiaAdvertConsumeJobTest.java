/*
 * Tests the job that charges merchants for their advertising spend. The in-memory ad service is
 * loaded with the day's consumption per advert and plan, and adverts are linked to a merchant that
 * has a funded account. After a run, the test reads the day's finance detail by serial number,
 * along with the account balances. A later run on the same day charges only the spend added since,
 * onto the same detail.
 */
package com.soldatia.center.biz.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import cn.com.duiba.tuia.core.api.dto.rsp.baiqi.BaiQiAdvertDetailDto;
import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import standin.tuia.InMemoryTuiaAdvertService;

class TuiaAdvertConsumeJobTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private InMemoryTuiaAdvertService tuia;
    @Autowired
    private TuiaAdvertConsumeJob job;

    private void consumed(long advertId, long planId, long amount) {
        BaiQiAdvertDetailDto detail = new BaiQiAdvertDetailDto();
        detail.setAdvertId(advertId);
        detail.setAdvertName("ad-" + advertId);
        detail.setPlanId(planId);
        detail.setPlanName("plan-" + planId);
        detail.setStatus(1);
        detail.setConsumeTotal(amount);
        tuia.addDetail(LocalDate.now().toString(), detail);
    }

    private Map<String, Object> detail(String serialNo) {
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM tb_baiqi_finance_detail WHERE serial_no = ?", serialNo);
        // Null when the job has written no detail for the serial number.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private Map<String, Object> finance(long merchantId) {
        return jdbc.queryForMap("SELECT * FROM tb_baiqi_finance WHERE relation_type = 1 AND relation_id = ?", merchantId);
    }

    @Test
    void chargesTheMerchantOfEachAdvertForTheDaysConsumption() throws InterruptedException {
        long advert = System.nanoTime();
        long unlinked = advert + 1;
        long merchant = advert + 2;
        // Relation type 1 links the advert to the merchant. The account holds 10000 with 6000 in
        // cash, a 60% cash share.
        jdbc.update("INSERT INTO tb_baiqi_merchant_link (merchant_id, relation_type, relation_id) VALUES (?, 1, ?)", merchant, advert);
        jdbc.update("INSERT INTO tb_baiqi_finance (relation_type, relation_id, total_amount, cash_amount, rebate_amount, gmt_create) "
                + "VALUES (1, ?, 10000, 6000, 4000, NOW())", merchant);
        consumed(advert, advert, 300);
        consumed(advert, advert + 10, 200);
        // An advert with no merchant link, so its 50 is charged to nobody.
        consumed(unlinked, advert + 11, 50);
        // GG1, then today's date as yyyyMMdd, then the merchant id.
        String serialNo = "GG1" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + merchant;

        triggerJob("TuiaAdvertConsumeJob");
        await(() -> detail(serialNo) != null);
        // 500 spent, split by the account's 60% cash share: 300 cash, 200 rebate.
        Map<String, Object> detail = detail(serialNo);
        assertEquals(List.of(500L, 300L, 200L, 1, 1, 4), List.of(detail.get("expenditure_total"), detail.get("expenditure_cash"),
                detail.get("expenditure_rebate"), detail.get("state"), detail.get("partner_type"), detail.get("operator_type")));
        Map<String, Object> account = finance(merchant);
        // 10000 - 500, 6000 - 300 and 4000 - 200.
        assertEquals(List.of(9500L, 5700L, 3800L), List.of(account.get("total_amount"), account.get("cash_amount"), account.get("rebate_amount")));
        // One consumption row for each of the linked advert's two plans.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM tb_baiqi_tuia_advert_consume WHERE advert_id = ?", Integer.class, advert));
        assertEquals("plan-" + (advert + 11), jdbc.queryForObject("SELECT plan_name FROM tb_baiqi_tuia_plan WHERE plan_id = ?",
                String.class, advert + 11));
        // queryForObject throws unless exactly one row matches, so this passes only if the job
        // left a link row for the unlinked advert with no merchant.
        assertNull(jdbc.queryForObject("SELECT merchant_id FROM tb_baiqi_merchant_link WHERE relation_id = ?", Long.class, unlinked));

        // A later run of the day charges only what was added since: 100 more, on the same detail.
        consumed(advert, advert + 12, 100);
        job.process(new JobExecutionMultipleShardingContext());
        // The second run finds nothing new and charges nothing.
        job.process(new JobExecutionMultipleShardingContext());
        assertEquals(600L, detail(serialNo).get("expenditure_total"));
        // 9500 - 100.
        assertEquals(9400L, finance(merchant).get("total_amount"));
        // The plan keyed by the advert's id is stored once, even though the job has run three
        // times.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tb_baiqi_tuia_plan WHERE plan_id = ?", Integer.class, advert));
    }

    @Test
    void theAdvertsOfOneMerchantAreChargedTogether() {
        long advert = System.nanoTime();
        long merchant = advert + 2;
        // Both adverts link to the same merchant.
        for (long linked : new long[] {advert, advert + 1}) {
            jdbc.update("INSERT INTO tb_baiqi_merchant_link (merchant_id, relation_type, relation_id) VALUES (?, 1, ?)", merchant, linked);
        }
        // A cash share of 200 out of 300, two thirds.
        jdbc.update("INSERT INTO tb_baiqi_finance (relation_type, relation_id, total_amount, cash_amount, rebate_amount, gmt_create) "
                + "VALUES (1, ?, 300, 200, 100, NOW())", merchant);
        consumed(advert, advert, 200);
        consumed(advert + 1, advert + 1, 100);

        // 200 + 100 = 300 goes onto one detail, split 200 cash (two thirds) and 100 rebate, which
        // empties the account.
        job.process(new JobExecutionMultipleShardingContext());
        Map<String, Object> detail = detail("GG1" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + merchant);
        assertEquals(List.of(300L, 200L, 100L), List.of(detail.get("expenditure_total"), detail.get("expenditure_cash"),
                detail.get("expenditure_rebate")));
        assertEquals(List.of(0L, 0L, 0L), List.of(finance(merchant).get("total_amount"), finance(merchant).get("cash_amount"),
                finance(merchant).get("rebate_amount")));
    }
}
