/*
 * Tests recharge submission and audit, finance detail listing, the historical balance sync and
 * FinanceService's cash/rebate split. Merchants, agents and finance accounts are seeded with
 * JdbcTemplate. merchant() and account() return the highest id after their insert. amounts() reads
 * the three balance columns back with upper-case keys, as the compared maps show. Relation type 1
 * is used with merchant ids and 2 with agent ids; an approved recharge (state 4) moves the
 * balances and adds one detail row.
 */
package com.soldatia.center.biz.remoteservice.finance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.util.concurrent.Uninterruptibles;
import com.soldatia.center.api.enums.finance.CashRebateAmountEnum;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.service.finance.BaiqiFinanceRechargeService;
import com.soldatia.center.biz.service.finance.FinanceService;
import com.soldatia.center.biz.service.impl.finance.bean.CashRebateAmountBean;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionTemplate;

class RemoteFinanceServicesTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private FinanceService financeService;

    @Autowired
    private BaiqiFinanceRechargeService rechargeService;

    @Autowired
    private TransactionTemplate transaction;

    /**
     * Taking MAX(id) as the new id holds only while no other insert lands in between.
     */
    private long merchant(String name) {
        jdbc.update("INSERT INTO tb_qiho_merchant (merchant_name) VALUES (?)", name);
        return jdbc.queryForObject("SELECT MAX(id) FROM tb_qiho_merchant", Long.class);
    }

    /**
     * total_amount is stored as cash plus rebate, and gmt_create is moved back daysAgo days.
     */
    private long account(int type, long relationId, long cash, long rebate, int daysAgo) {
        jdbc.update("INSERT INTO tb_baiqi_finance (relation_type, relation_id, total_amount, cash_amount, rebate_amount, "
                + "gmt_create) VALUES (?, ?, ?, ?, ?, DATEADD('DAY', ?, NOW()))", type, relationId, cash + rebate, cash, rebate, -daysAgo);
        return jdbc.queryForObject("SELECT MAX(id) FROM tb_baiqi_finance", Long.class);
    }

    private Map<String, Object> amounts(long financeId) {
        return jdbc.queryForMap("SELECT total_amount, cash_amount, rebate_amount FROM tb_baiqi_finance WHERE id = ?", financeId);
    }

    @Test
    void anApprovedRechargeCreditsTheMerchantsAccountOnce() {
        long merchantId = merchant("recharge-m");
        long financeId = account(1, merchantId, 100, 0, 0);
        assertTrue(call("RemoteBaiqiFinanceRechargeBackendService", "rechargeSubmit",
                Map.of("merchantId", merchantId, "cashAmount", 500, "rebateAmount", 50, "creator", "ops")).asBoolean());
        JsonNode page = call("RemoteBaiqiFinanceRechargeBackendService", "find4Page", Map.of("merchantId", merchantId));
        assertEquals(1, page.get("total").asInt());
        assertEquals("recharge-m", page.get("list").get(0).get("merchantName").asText());
        long no = page.get("list").get(0).get("rechargeNo").asLong();

        // Approval adds the 500 cash and 50 rebate to the 100 already held, giving cash 600,
        // rebate 50 and total 650.
        assertTrue(call("RemoteBaiqiFinanceRechargeBackendService", "audit", no, 4, "auditor-a").get("success").asBoolean());
        assertEquals(Map.of("TOTAL_AMOUNT", 650L, "CASH_AMOUNT", 600L, "REBATE_AMOUNT", 50L), amounts(financeId));
        JsonNode found = call("RemoteBaiqiFinanceRechargeBackendService", "findByNo", no);
        assertEquals(4, found.get("state").asInt());
        assertEquals("auditor-a", found.get("auditor").asText());
        JsonNode details = call("RemoteFinanceDetailService", "findByParams", Map.of("relationType", 1, "relationId", merchantId));
        assertEquals(1, details.get("total").asInt());
        assertEquals("OFFLINE_RECHARGE", details.get("list").get(0).get("operatorType").asText());
        assertEquals("recharge-m", details.get("list").get(0).get("name").asText());
        // The detail's trade number is the recharge number.
        assertEquals(String.valueOf(no), details.get("list").get(0).get("financeTradeNo").asText());

        // A recharge already approved cannot be approved again, and the total stays at 650.
        assertFalse(call("RemoteBaiqiFinanceRechargeBackendService", "audit", no, 4, "auditor-a").get("success").asBoolean());
        assertEquals(650L, amounts(financeId).get("TOTAL_AMOUNT"));
    }

    @Test
    void aRechargeApprovedTwiceAtOnceIsCreditedOnce() throws Exception {
        long merchantId = merchant("twice-m");
        long financeId = account(1, merchantId, 0, 0, 0);
        // No creator is given, and the recharge number is still read from the page next, so the
        // submission is expected to go through.
        call("RemoteBaiqiFinanceRechargeBackendService", "rechargeSubmit", Map.of("merchantId", merchantId, "cashAmount", 70));
        long no = call("RemoteBaiqiFinanceRechargeBackendService", "find4Page", Map.of("merchantId", merchantId))
                .get("list").get(0).get("rechargeNo").asLong();

        // the second approval comes while the first is not yet committed
        CompletableFuture<JsonNode> second = transaction.execute(status -> {
            // Inside the open transaction the first approval goes through. The remote audit then
            // starts on another thread, and the sleep keeps the transaction open for 300 ms while
            // that call runs.
            assertTrue(rechargeService.updateState(4, no, "a").isSuccess());
            CompletableFuture<JsonNode> approval = CompletableFuture.supplyAsync(
                    () -> call("RemoteBaiqiFinanceRechargeBackendService", "audit", no, 4, "b"));
            Uninterruptibles.sleepUninterruptibly(300, TimeUnit.MILLISECONDS);
            return approval;
        });
        // The second approval reports the recharge as already audited, and the balance and detail
        // count show a single credit of 70.
        assertEquals("充值记录已审核", second.get().get("msg").asText());
        assertEquals(70L, amounts(financeId).get("TOTAL_AMOUNT"));
        assertEquals(1, call("RemoteFinanceDetailService", "findByParams", Map.of("relationType", 1, "relationId", merchantId))
                .get("total").asInt());
    }

    @Test
    void auditStatesAndSubmissionsThatAreRefused() {
        long merchantId = merchant("reject-m");
        long financeId = account(1, merchantId, 0, 0, 0);
        // A submission without an amount, or without a merchant, is refused.
        assertFalse(call("RemoteBaiqiFinanceRechargeBackendService", "rechargeSubmit", Map.of("merchantId", merchantId)).asBoolean());
        assertFalse(call("RemoteBaiqiFinanceRechargeBackendService", "rechargeSubmit", Map.of("cashAmount", 5)).asBoolean());
        call("RemoteBaiqiFinanceRechargeBackendService", "rechargeSubmit", Map.of("merchantId", merchantId, "cashAmount", 70));
        long no = call("RemoteBaiqiFinanceRechargeBackendService", "find4Page", Map.of("merchantId", merchantId))
                .get("list").get(0).get("rechargeNo").asLong();

        // State 1 is refused as an audit result, and so is the call for recharge number 1. State 2
        // is accepted, after which approval is refused and the balance stays at 0.
        assertFalse(call("RemoteBaiqiFinanceRechargeBackendService", "audit", no, 1, "a").get("success").asBoolean());
        assertFalse(call("RemoteBaiqiFinanceRechargeBackendService", "audit", 1L, 4, "a").get("success").asBoolean());
        assertTrue(call("RemoteBaiqiFinanceRechargeBackendService", "audit", no, 2, "a").get("success").asBoolean());
        assertFalse(call("RemoteBaiqiFinanceRechargeBackendService", "audit", no, 4, "a").get("success").asBoolean());
        assertEquals(0L, amounts(financeId).get("TOTAL_AMOUNT"));

        // This merchant has no finance account, so approving its recharge fails with the
        // missing-account message.
        long noAccount = merchant("no-account-m");
        call("RemoteBaiqiFinanceRechargeBackendService", "rechargeSubmit", Map.of("merchantId", noAccount, "cashAmount", 70));
        long no2 = call("RemoteBaiqiFinanceRechargeBackendService", "find4Page", Map.of("merchantId", noAccount))
                .get("list").get(0).get("rechargeNo").asLong();
        assertEquals("商家资金账户不存在", call("RemoteBaiqiFinanceRechargeBackendService", "audit", no2, 4, "a").get("msg").asText());
    }

    @Test
    void detailsAreInsertedAndListedByMerchantOrAgent() {
        // The agent id is written explicitly and offset by nanoTime so that runs do not clash.
        long agentId = 900_000 + System.nanoTime() % 100_000;
        jdbc.update("INSERT INTO tb_baiqi_agent (id, agent_name) VALUES (?, ?)", agentId, "agent-d");
        Map<String, Object> detail = Map.of("relationType", "AGENT_ACCOUNT", "relationId", agentId, "expenditureTotal", 30,
                "operatorType", "AGENT_TRANSFER", "state", "PROCESSING", "financeTradeNo", "t-" + agentId);
        assertEquals(1, call("RemoteFinanceDetailService", "insert", detail).asLong());

        JsonNode byAgent = call("RemoteFinanceDetailService", "findFinanceDetailByMerchantId", Map.of("relationType", 2, "relationId", agentId));
        assertEquals(1, byAgent.get("total").asInt());
        assertEquals("AGENT_TRANSFER", byAgent.get("list").get(0).get("operatorType").asText());
        // The same id under relation type 1 finds nothing, while type 0 in findByParams matches
        // the agent row and fills in its name.
        assertEquals(0, call("RemoteFinanceDetailService", "findFinanceDetailByMerchantId",
                Map.of("relationType", 1, "relationId", agentId)).get("total").asInt());
        JsonNode all = call("RemoteFinanceDetailService", "findByParams", Map.of("relationType", 0, "relationId", agentId));
        assertEquals("agent-d", all.get("list").get(0).get("name").asText());
        // Rows from other tests may count too, hence the lower bound.
        assertTrue(call("RemoteFinanceDetailService", "findIncomeInfoCount").asInt() >= 1);
    }

    @Test
    void theSyncSnapshotsYesterdaysBalancesOnce() {
        long merchantId = merchant("balance-m");
        // The account was created three days ago with 120 cash and 30 rebate.
        account(1, merchantId, 120, 30, 3);
        assertTrue(call("RemoteFinanceDetailService", "historicalBalanceSync").asBoolean());
        // An immediate second sync returns false, so the balances are snapshotted only once.
        assertFalse(call("RemoteFinanceDetailService", "historicalBalanceSync").asBoolean());

        JsonNode page = call("RemoteFinanceDetailService", "findHistoricalBalanceByPara", Map.of("relationType", 1, "relationId", merchantId));
        assertEquals(1, page.get("total").asInt());
        JsonNode row = page.get("list").get(0);
        // The snapshot's total is 120 + 30 = 150.
        assertEquals(150, row.get("totalAmount").asLong());
        assertEquals("balance-m", row.get("name").asText());
        assertTrue(call("RemoteFinanceDetailService", "findHistoricalBalanceCount").asInt() >= 1);
    }

    @Test
    void amountsSplitInTheAccountsCashRatioAndMoveAllThreeBalances() {
        long financeId = account(1, System.nanoTime(), 100, 200, 0);
        // Cash is a third of the 300 balance, so the 50 spent splits as 50 × 100 / 300 ≈ 16.67,
        // rounded to 17 cash, with the remaining 33 as rebate. The bean holds 50 even though -50
        // was passed.
        CashRebateAmountBean bean = financeService.calcCashAndRebateAmount(financeId, -50L, CashRebateAmountEnum.EXPENDITURE);
        assertEquals(50L, bean.getTotalAmount());
        assertEquals(17L, bean.getCashAmount());
        assertEquals(33L, bean.getRebateAmount());
        financeService.updateFinanceAmountById(financeId, bean);
        // The account then drops by each part: 300 − 50 = 250, 100 − 17 = 83 and 200 − 33 = 167.
        assertEquals(Map.of("TOTAL_AMOUNT", 250L, "CASH_AMOUNT", 83L, "REBATE_AMOUNT", 167L), amounts(financeId));

        // A share that does not end (two thirds) still splits the whole balance exactly.
        long twoThirdsCash = account(1, System.nanoTime(), 200, 100, 0);
        // Here 300 × 200 / 300 gives 200 cash and leaves 100 rebate, so the whole balance is
        // taken.
        CashRebateAmountBean whole = financeService.calcCashAndRebateAmount(twoThirdsCash, 300L, CashRebateAmountEnum.EXPENDITURE);
        assertEquals(200L, whole.getCashAmount());
        assertEquals(100L, whole.getRebateAmount());

        long empty = account(1, System.nanoTime(), 0, 0, 0);
        // With a zero balance there is no ratio to follow, so the whole 40 of income goes to cash.
        CashRebateAmountBean all = financeService.calcCashAndRebateAmount(empty, 40L, CashRebateAmountEnum.INCOME);
        assertEquals(40L, all.getCashAmount());
        assertEquals(0L, all.getRebateAmount());
    }
}
