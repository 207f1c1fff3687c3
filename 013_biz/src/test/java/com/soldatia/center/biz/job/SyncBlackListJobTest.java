/*
 * Adds entries through the older blacklist service, runs the sync job, then reads the newer remote
 * blacklist service by type and value to see what arrived. The value comes from nanoTime per test
 * instance, so each test finds only its own entries.
 */
package com.soldatia.center.biz.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.params.BlackListOperationParams;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.service.BlackListService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SyncBlackListJobTest extends BizTestBase {

    @Autowired
    private BlackListService blackListService;
    @Autowired
    private SyncBlackListJob syncBlackListJob;

    private final String value = String.valueOf(System.nanoTime());

    private void addOld(QueryBlackListTypeEnum type, String bkValue) {
        BlackListOperationParams params = new BlackListOperationParams();
        params.setType(type);
        params.setBkValue(bkValue);
        blackListService.addBlackValue(params);
    }

    /**
     * The list of the remote page query for the given type and value.
     */
    private JsonNode synced(String bkType, String bkValue) {
        return call("RemoteBaiqiBlackListService", "queryBlackListPage", Map.of("bkType", bkType, "bkValue", bkValue)).get("list");
    }

    @Test
    void theRegisteredJobSyncsTheGeneralBlacklist() throws InterruptedException {
        addOld(QueryBlackListTypeEnum.MANUAL_PHONE_NUMBER, value);
        triggerJob("SyncBlackListJob");
        await(() -> synced("PHONENO", value).size() != 0);
        assertEquals(1, synced("PHONENO", value).size());
    }

    @Test
    void processMapsTheTypesAndAddsEachValueOnce() {
        addOld(QueryBlackListTypeEnum.MANUAL_REGION, value);
        addOld(QueryBlackListTypeEnum.STRATEGY_REGION, value);
        addOld(QueryBlackListTypeEnum.ORDER_PHONE_NUMBER, value);
        // Two runs in a row check that a value already synced is not added again.
        syncBlackListJob.process(new JobExecutionMultipleShardingContext());
        syncBlackListJob.process(new JobExecutionMultipleShardingContext());

        // Manual and strategy regions with the same value land as one REGION entry with no
        // merchant. Order phone numbers become PHONE_ORDER, and nothing lands as PHONENO.
        JsonNode regions = synced("REGION", value);
        assertEquals(1, regions.size());
        assertTrue(regions.get(0).get("merchantId").isNull());
        assertEquals(1, synced("PHONE_ORDER", value).size());
        assertEquals(0, synced("PHONENO", value).size());
    }
}
