/*
 * Checks the MD5 signing used for NowPay replies. A reply signed with the app key must pass
 * SignCheckUtil.signCheck, while a changed field, a signType left in the data, or another key must
 * fail. The last test pins the sign string: fields sorted by name, empty and null values dropped,
 * joined with & and followed by the MD5 hex of the key.
 */
package com.soldatia.center.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;

class NowPaySignTest {

    @Test
    void signCheckAcceptsASignedReplyAndTakesTheSignFieldsOut() {
        // Sets the static key through a fresh instance; the nanoTime suffix gives each run a key
        // no other test set.
        new NowPayAppUtil().setAppKey("key-" + System.nanoTime());
        Map<String, String> reply = reply();
        // The sign is made over a fresh copy of the four data fields, before signature and
        // signType are put in the map.
        reply.put("signature", MD5Facade.getFormDataParamMD5(reply(), NowPayAppUtil.getAppKey(), "UTF-8"));
        reply.put("signType", "MD5");

        assertTrue(SignCheckUtil.signCheck(reply, true, NowPayAppUtil.getAppKey()));
        // After the check the map equals the unsigned fields again, so signCheck took signature
        // and signType out of the map it was given.
        assertEquals(reply(), reply);
    }

    @Test
    void signCheckFailsOnAChangedFieldAKeptSignTypeOrAnotherKey() {
        String sign = MD5Facade.getFormDataParamMD5(reply(), "key", "UTF-8");
        Map<String, String> changed = reply();
        changed.put("amount", "101");
        changed.put("signature", sign);
        assertFalse(SignCheckUtil.signCheck(changed, false, "key"));

        Map<String, String> withSignType = reply();
        withSignType.put("signature", sign);
        withSignType.put("signType", "MD5");
        // With false the extra signType field is kept, and the check fails against a sign made
        // without it.
        assertFalse(SignCheckUtil.signCheck(withSignType, false, "key"));

        Map<String, String> otherKey = reply();
        otherKey.put("signature", sign);
        assertFalse(SignCheckUtil.signCheck(otherKey, false, "other"));
    }

    @Test
    void theSignIsTheMd5OfTheSortedNonEmptyFieldsAndTheKeysMd5() {
        Map<String, String> data = new HashMap<>();
        data.put("b", "2");
        data.put("a", "中");
        data.put("c", "");
        data.put("d", null);
        // Worked example: a=中 and b=2 come first in sorted order, and c (empty) and d (null) are
        // left out. The string is therefore a=中&b=2& followed by md5Hex of key, and the sign is
        // the MD5 hex of that string, the character taken as UTF-8.
        String expected = DigestUtils.md5Hex("a=中&b=2&" + DigestUtils.md5Hex("key"));
        assertEquals(expected, MD5Facade.getFormDataParamMD5(data, "key", "UTF-8"));
        assertTrue(MD5Facade.validateFormDataParamMD5(data, "key", expected));
        // A null expected sign gives false rather than an exception.
        assertFalse(MD5Facade.validateFormDataParamMD5(data, "key", null));
    }

    /**
     * Returns a new map on each call, so one copy can be signed and another compared against the
     * result.
     */
    private static Map<String, String> reply() {
        Map<String, String> reply = new HashMap<>();
        reply.put("responseCode", "R000");
        reply.put("tradeStatus", "A001");
        reply.put("mhtRefundNo", "F1");
        reply.put("amount", "100");
        return reply;
    }
}
