/*
 * Checks three small helpers: the municipality test of AddressUtil, the digit reading of
 * OrderSnapshotFlagsUtil.parseFlag, and that the WeChat app and official-account pay settings live
 * in separate static fields.
 */
package com.soldatia.center.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldatia.center.api.enums.flag.FlagAftersaleStatusEnum;
import com.soldatia.center.api.enums.flag.OrderSnapshotFlagEnum;

import org.junit.jupiter.api.Test;

class SmallUtilsTest {

    @Test
    void municipalitiesAreKnownByTheirShortNamesOnly() {
        // Only the bare name counts: 北京市 with its suffix is false, a province is false, and null
        // is false rather than an exception.
        assertTrue(AddressUtil.isMunicipality("重庆"));
        assertFalse(AddressUtil.isMunicipality("北京市"));
        assertFalse(AddressUtil.isMunicipality("广东"));
        assertFalse(AddressUtil.isMunicipality(null));
    }

    @Test
    void aFlagIsTheDigitAtItsPlace() {
        // In 10 the after-sale flag reads 1, which maps to HANDLING, and in 01 it reads 0, so this
        // flag sits at the first character.
        Integer flag = OrderSnapshotFlagsUtil.parseFlag("10", OrderSnapshotFlagEnum.AFTERSALE_STATUS);
        assertEquals(FlagAftersaleStatusEnum.HANDLING, FlagAftersaleStatusEnum.getByStatus(flag));
        assertEquals(0, OrderSnapshotFlagsUtil.parseFlag("01", OrderSnapshotFlagEnum.AFTERSALE_STATUS));
        // A blank string or a null flag gives null, while a non-digit at the flag's place throws
        // NumberFormatException instead.
        assertNull(OrderSnapshotFlagsUtil.parseFlag(" ", OrderSnapshotFlagEnum.AFTERSALE_STATUS));
        assertNull(OrderSnapshotFlagsUtil.parseFlag("1", null));
        assertThrows(NumberFormatException.class, () -> OrderSnapshotFlagsUtil.parseFlag("x1", OrderSnapshotFlagEnum.AFTERSALE_STATUS));
    }

    @Test
    void wechatAppAndOfficialAccountSettingsAreKeptApart() {
        // Values are distinct per run, so the two equality checks show that each class kept its
        // own secret and neither setter overwrote the other.
        String app = "app-" + System.nanoTime();
        String pub = "pub-" + System.nanoTime();
        WechatPayAppUtil.setSecret(app);
        WechatPubPayAppUtil.setSecret(pub);
        assertEquals(app, WechatPayAppUtil.getSecret());
        assertEquals(pub, WechatPubPayAppUtil.getSecret());
    }
}
