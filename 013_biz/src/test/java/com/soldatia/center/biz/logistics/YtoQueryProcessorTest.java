/*
 * Checks the YTO waybill trace. Two steps for a waybill are posted to the /yto endpoint, and
 * LogisticsQueryDecider picks the processor for LogisticsNameEnum.YTO. Asked for that waybill, the
 * processor must list both steps oldest first, each with the waybill number. For an unknown or
 * blank number it must answer an empty list.
 */
package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.soldatia.center.api.dto.logistics.LogisticsProcessDto;
import com.soldatia.center.api.enums.LogisticsNameEnum;
import com.soldatia.center.biz.service.logistics.LogisticsQueryDecider;
import com.soldatia.center.biz.service.logistics.LogisticsQueryProcessor;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class YtoQueryProcessorTest extends LogisticsTestBase {

    @Autowired
    private LogisticsQueryDecider decider;

    @Test
    void ytosTraceComesOldestFirstAndNothingForAnUnknownWaybill() {
        // The step info with angle brackets must come back unchanged.
        rest.postForObject("/yto/standin/steps", Map.of("number", "Y" + n, "steps", List.of(
                Map.of("time", "2020-01-31 08:05:00", "info", "已收件"), Map.of("time", "2020-02-01 09:00:00", "info", "签收 <本人>"))), Void.class);
        LogisticsQueryProcessor yto = decider.decideLogisticsQueryProcessor(LogisticsNameEnum.YTO);

        List<LogisticsProcessDto> trace = yto.queryWaybillTrace("Y" + n);
        assertEquals(2, trace.size());
        assertEquals("2020-01-31 08:05:00", trace.get(0).getUploadTime());
        assertEquals("签收 <本人>", trace.get(1).getProcessInfo());
        assertEquals("Y" + n, trace.get(1).getWaybillNo());
        // No steps are posted for Z plus n, and a single space counts as a blank number.
        assertTrue(yto.queryWaybillTrace("Z" + n).isEmpty());
        assertTrue(yto.queryWaybillTrace(" ").isEmpty());
    }
}
