/*
 * Checks that the advert-stop job stops all adverts of an item once the item's summed stock falls
 * to or below its threshold. Each stop attempt is recorded with its result in the business log.
 * Stocks are set in the stock service first, then items are created with advert ids and a
 * threshold among their extra parameters. The job is fired by the scheduler once and then called
 * directly.
 */
package com.soldatia.center.biz.job;

import static com.soldatia.center.biz.service.ItemFixtures.item;
import static com.soldatia.center.biz.service.ItemFixtures.stock;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockBackendService;
import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.service.ItemService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import standin.tuia.InMemoryTuiaAdvertService;

class ItemAdvertStopJobTest extends BizTestBase {

    @Autowired
    private ItemService itemService;
    @Autowired
    private RemoteStockBackendService stocks;
    @Autowired
    private InMemoryTuiaAdvertService tuia;
    @Autowired
    private ItemAdvertStopJob job;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Multiplying by ten keeps base, base+1 and base+2 clear of the ids that another run, even one
     * nanosecond apart, would use.
     */
    private final long base = System.nanoTime() % 1_000_000_000L * 10;

    /**
     * Matches the advert id inside the JSON log text, in insertion order. Result 0 is a successful
     * stop and 1 a failure, as the assertions below show.
     */
    private List<Integer> logResults(long advertId) {
        return jdbc.queryForList("SELECT business_result FROM tb_business_log WHERE business_log LIKE ? ORDER BY id",
                Integer.class, "%\"tuia_id\":\"" + advertId + "\"%");
    }

    @Test
    void stopsTheAdvertsOfItemsAtOrBelowTheirThreshold() throws InterruptedException {
        stock(stocks, base, 4);
        stock(stocks, base + 1, 6);
        stock(stocks, base + 2, 11);
        // 4 + 6 = 10 with threshold 10 stops both adverts (inclusive); 11 keeps the other running.
        itemService.createItem(item("a", 16, Map.of("advertIds", base + "," + (base + 1), "threshold", "10"),
                new long[] {base, 4, 900}, new long[] {base + 1, 6, 900}));
        itemService.createItem(item("b", 16, Map.of("advertIds", String.valueOf(base + 2), "threshold", "10"),
                new long[] {base + 2, 11, 900}));

        triggerJob("ItemAdvertStopJob");
        // The job runs on another thread, so the test waits until base+1 has a log row before
        // reading both adverts.
        await(() -> !logResults(base + 1).isEmpty());
        assertEquals(List.of(0), logResults(base));
        assertEquals(List.of(0), logResults(base + 1));
        assertFalse(tuia.isStopped(base + 2));
        assertEquals(List.of(), logResults(base + 2));

        // A second run finds them stopped already: the platform answers false, logged as a failure.
        job.process(new JobExecutionMultipleShardingContext());
        assertEquals(List.of(0, 1), logResults(base));
    }
}
