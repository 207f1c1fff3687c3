/*
 * Keeps one SMS sender per SMS type, filled by registration and read by type lookup.
 */
package com.soldatia.center.biz.process.note;

import com.soldatia.center.api.enums.SmsTypeEnum;
import com.soldatia.center.api.exception.QihoException;

import java.util.EnumMap;

import org.springframework.stereotype.Component;

@Component
public class SmsProcessFactory {

    /**
     * Static, so registrations are shared by all instances and made before any bean exists.
     */
    private static EnumMap<SmsTypeEnum, SmsProcess> smsProcessMap = new EnumMap<>(SmsTypeEnum.class);

    /**
     * Returns null for a type that has not been registered.
     */
    public SmsProcess decidePayChannel(SmsTypeEnum smsType) {
        return smsProcessMap.get(smsType);
    }

    public static void registPaychannel(SmsTypeEnum smsType, SmsProcess smsProcess) {
        if (smsType == null || smsProcess == null) {
            throw new QihoException("registSmsProcess 时参数出现null");
        }
        smsProcessMap.put(smsType, smsProcess);
    }
}
