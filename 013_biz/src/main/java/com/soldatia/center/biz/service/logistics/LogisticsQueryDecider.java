/*
 * Keeps one registry from logistics company enum to the processor that fetches waybill traces.
 * Processors register themselves through the static method during startup, and callers look one up
 * through the injected bean.
 */
package com.soldatia.center.biz.service.logistics;

import com.soldatia.center.api.enums.LogisticsNameEnum;
import com.soldatia.center.api.exception.QihoException;

import java.util.EnumMap;

import org.springframework.stereotype.Component;

/**
 * 决策物流查询接口处理类
 */
@Component
public class LogisticsQueryDecider {

    /**
     * Because the map is static, all bean instances and static registrations share it. Registering
     * the same enum again replaces the earlier processor.
     */
    private static EnumMap<LogisticsNameEnum, LogisticsQueryProcessor> logisticsQueryMap = new EnumMap<LogisticsNameEnum, LogisticsQueryProcessor>(LogisticsNameEnum.class);

    /**
     * Returns null if no processor is registered for the enum, including a lookup made before
     * registration has run.
     */
    public LogisticsQueryProcessor decideLogisticsQueryProcessor(LogisticsNameEnum logisticsName) {
        return logisticsQueryMap.get(logisticsName);
    }

    /**
     * A null enum or a null processor throws QihoException and leaves the map unchanged.
     */
    public static void registLogisticsQueryProcessor(LogisticsNameEnum logisticsName, LogisticsQueryProcessor logisticsQueryProcessor) {
        if (logisticsName != null && logisticsQueryProcessor != null) {
            logisticsQueryMap.put(logisticsName, logisticsQueryProcessor);
        } else {
            throw new QihoException("registLogisticsQueryProcessor 时参数出现null");
        }
    }

}
