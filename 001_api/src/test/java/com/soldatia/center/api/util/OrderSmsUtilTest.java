package com.soldatia.center.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.api.Test;

class OrderSmsUtilTest {

    /** The exact codes are read before the prefixes, so MK:0001 is an empty number and MK:0002 a closed one. */
    @ParameterizedTest
    @CsvSource({"DELIVRD, SUCCESS", "MK:0001, EMPTY_NUM", "Deliver, EMPTY_NUM", "MBBLACK, BLACKLIST",
            "MK:0002, CLOSE_DOWN", "UNDELIV:12, CLOSE_DOWN", "54, CLOSE_DOWN", "delivrd, UNKNOWN", "'', UNKNOWN"})
    void chuangLanStatusesMapToOwnCodes(String status, SmsMobileStatusEnum expected) {
        assertEquals(expected, OrderSmsUtil.getReturnCodeByChuangLanStatus(status));
    }

    @Test
    void chuangLanNeedsAStatus() {
        assertThrows(NullPointerException.class, () -> OrderSmsUtil.getReturnCodeByChuangLanStatus(null));
    }

    /** Status 0 is a success whatever the error code; otherwise the error code decides, and only exactly. */
    @ParameterizedTest
    @CsvSource({"0, R:00005, SUCCESS", "2, R:00005, EMPTY_NUM", "2, '', EMPTY_NUM", "2, DB:0141, BLACKLIST",
            "2, MK:0001, CLOSE_DOWN", "2, UNDELIV, CLOSE_DOWN", "2, UNDELIV:1, UNKNOWN", "2, , UNKNOWN", ", MN:0001, EMPTY_NUM"})
    void monternetStatusesMapToOwnCodes(String status, String errorCode, SmsMobileStatusEnum expected) {
        assertEquals(expected, OrderSmsUtil.getReturnCodeByMonternetStatus(status, errorCode));
    }
}
