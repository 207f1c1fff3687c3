/*
 * Tests accounts through two services. RemoteSubAccountService saves main accounts, given by
 * accountType and relationId, and sub-accounts, given by parentId, and enables, disables and
 * deletes them. RemoteBaiqiAccountService finds accounts by id, merchant, type and relation,
 * mobile or account name, and changes passwords. Each test uses nanoTime both as a suffix and as
 * the relationId, so the names, mobiles and merchant ids it uses are its own.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteAccountServicesTest extends BizTestBase {

    /**
     * Builds the save request from account, a pwd derived from the name, and mobile, then reads
     * the extra arguments as key and value pairs. For example, "id", 5, "name", "V" adds id=5 and
     * name=V. An odd count fails on more[i + 1] with an index out of bounds. The Map.of values are
     * copied into a HashMap because a Map.of map refuses put.
     */
    private static Map<String, Object> account(String name, String mobile, Object... more) {
        Map<String, Object> dto = new HashMap<>(Map.of("account", name, "pwd", "pw-" + name, "mobile", mobile));
        for (int i = 0; i < more.length; i += 2) {
            dto.put((String) more[i], more[i + 1]);
        }
        return dto;
    }

    @Test
    void mainAndSubAccountsAreSavedFoundChangedAndDeleted() {
        long n = System.nanoTime();
        assertTrue(call("RemoteSubAccountService", "save", account("main" + n, "m" + n, "accountType", 1, "relationId", n)).asBoolean());
        // findMainAccountByMerchantId takes n, the relationId given at save.
        JsonNode main = call("RemoteBaiqiAccountService", "findMainAccountByMerchantId", n);
        long mainId = main.get("id").asLong();
        // findAccountById answers the account name as plain text, not an object.
        assertEquals("main" + n, call("RemoteBaiqiAccountService", "findAccountById", mainId).asText());
        assertEquals(mainId, call("RemoteBaiqiAccountService", "findByTypeAndRelationId", 1, n).get("id").asLong());

        // A sub-account gives only parentId. The asserts below expect it to take relationId n from
        // its main account and to start with state 1.
        assertTrue(call("RemoteSubAccountService", "save", account("sub" + n, "s" + n, "parentId", mainId)).asBoolean());
        JsonNode subs = call("RemoteSubAccountService", "findByParentId", mainId);
        assertEquals(1, subs.size());
        assertEquals(n, subs.get(0).get("relationId").asLong());
        assertEquals(1, subs.get(0).get("state").asInt());
        long subId = call("RemoteBaiqiAccountService", "findByMobile", "s" + n).get("id").asLong();
        assertEquals(subId, call("RemoteBaiqiAccountService", "findByAccount", "sub" + n).get("id").asLong());

        // A password changed through one service must show in findById of the other.
        assertTrue(call("RemoteBaiqiAccountService", "updatePwd", subId, "new-pw").asBoolean());
        assertEquals("new-pw", call("RemoteSubAccountService", "findById", subId).get("pwd").asText());
        // disable sets state 0, and enable sets it back to 1.
        assertTrue(call("RemoteSubAccountService", "disable", subId).asBoolean());
        assertEquals(0, call("RemoteBaiqiAccountService", "findById", subId).get("state").asInt());
        assertTrue(call("RemoteSubAccountService", "enable", subId).asBoolean());
        assertEquals(1, call("RemoteBaiqiAccountService", "findById", subId).get("state").asInt());

        assertTrue(call("RemoteSubAccountService", "delete", subId).asBoolean());
        assertTrue(call("RemoteSubAccountService", "findById", subId).isNull());
        assertEquals(0, call("RemoteSubAccountService", "findByParentId", mainId).size());
    }

    @Test
    void duplicateAccountsAndUnknownParentsAreRefused() {
        long n = System.nanoTime();
        assertTrue(call("RemoteSubAccountService", "save", account("dup" + n, "d" + n, "accountType", 2, "relationId", n)).asBoolean());
        long mainId = call("RemoteBaiqiAccountService", "findByAccount", "dup" + n).get("id").asLong();
        // Reusing the account name with another mobile is refused with 账号已存在. Reusing the mobile
        // under another name fails with an error naming 手机号.
        assertTrue(call("RemoteSubAccountService", "save", account("dup" + n, "x" + n, "parentId", mainId)).get("error").asText().contains("账号已存在"));
        assertTrue(call("RemoteSubAccountService", "save", account("y" + n, "d" + n, "parentId", mainId)).get("error").asText().contains("手机号"));
        // A second main account of type 2 for the same relationId n is refused.
        assertTrue(call("RemoteSubAccountService", "save", account("z" + n, "z" + n, "accountType", 2, "relationId", n)).has("error"));
        // -1 is no account, so it cannot be a parent.
        assertTrue(call("RemoteSubAccountService", "save", account("w" + n, "w" + n, "parentId", -1)).has("error"));
        // a sub-account cannot be a parent
        assertTrue(call("RemoteSubAccountService", "save", account("v" + n, "v" + n, "parentId", mainId)).asBoolean());
        long subId = call("RemoteBaiqiAccountService", "findByAccount", "v" + n).get("id").asLong();
        assertTrue(call("RemoteSubAccountService", "save", account("u" + n, "u" + n, "parentId", subId)).has("error"));
        // an account keeps its own name when saved again
        assertTrue(call("RemoteSubAccountService", "save", account("v" + n, "v" + n, "id", subId, "name", "V")).asBoolean());
        assertEquals("V", call("RemoteSubAccountService", "findById", subId).get("name").asText());
    }

    @Test
    void blankAndUnknownIdsFindNothing() {
        // The null is cast to Object so that the varargs call passes one null argument instead of
        // a null array.
        assertTrue(call("RemoteBaiqiAccountService", "findById", (Object) null).isNull());
        assertTrue(call("RemoteBaiqiAccountService", "findAccountById", -1).isNull());
        assertTrue(call("RemoteBaiqiAccountService", "findByAccount", "").isNull());
        assertTrue(call("RemoteBaiqiAccountService", "findMainAccountByMerchantId", -1).isNull());
        assertFalse(call("RemoteBaiqiAccountService", "updatePwd", -1, "x").asBoolean());
        // The same cast: one null id, not a null argument array.
        assertFalse(call("RemoteSubAccountService", "enable", (Object) null).asBoolean());
        assertFalse(call("RemoteSubAccountService", "delete", -1).asBoolean());
        // findByParentId of null answers an empty list, not null.
        assertEquals(0, call("RemoteSubAccountService", "findByParentId", (Object) null).size());
    }
}
