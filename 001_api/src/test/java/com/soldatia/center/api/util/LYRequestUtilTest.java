/*
 * Drives LYRequestUtil's two checks against a local server and a freshly generated RSA key pair.
 * Its static address and public key are rewritten before each test, and the saved values are put
 * back afterwards. Each request body is read as JSON with a body part and a header part. The sign
 * in the header is then decrypted with the private key to show that it carries the body.
 */
package com.soldatia.center.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.enums.strategy.MobileCardTypeEnum;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The remote address is pointed at a local server, and the public key at one whose private half
 * the test holds, so that the sign can be read back.
 */
class LYRequestUtilTest {

    /**
     * These static fields are shared by every user of LYRequestUtil, so the original values are
     * kept here and restored in tearDown.
     */
    private final String publicKey = LYRequestUtil.PUBLIC_KEY;
    private final String onlineUrl = LYRequestUtil.ONLINE_URL;
    private LocalServer server;
    private KeyPair keyPair;

    @BeforeEach
    void setUp() throws Exception {
        server = new LocalServer();
        LYRequestUtil.ONLINE_URL = server.url();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With a 2048-bit key, PKCS#1 padding leaves room for 2048 / 8 − 11 = 245 bytes. decrypt
        // reads the sign as a single block, so the body JSON must fit within that.
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        LYRequestUtil.PUBLIC_KEY = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    @AfterEach
    void tearDown() {
        server.close();
        LYRequestUtil.PUBLIC_KEY = publicKey;
        LYRequestUtil.ONLINE_URL = onlineUrl;
    }

    @Test
    void mobileQualificationSendsASignedRequestAndPassesOnCode200() throws Exception {
        // The answer code may be a JSON string, as here, or a JSON number, as in the next test;
        // both pass.
        server.answer = "{\"code\":\"200\"}";
        assertTrue(LYRequestUtil.checkMobileQualification("13800000000", MobileCardTypeEnum.DX.getType()));

        JSONObject request = JSON.parseObject(server.last().body);
        JSONObject body = request.getJSONObject("body");
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals(LYRequestUtil.DX_PRODUCT_ID, body.getString("productId"));
        JSONObject header = request.getJSONObject("header");
        assertEquals(LYRequestUtil.APP_ID, header.getString("appId"));
        assertEquals(LYRequestUtil.VERSION, header.getString("version"));
        assertEquals(32, header.getString("requestId").length());
        // The body is compared as parsed JSON, so key order and spacing in the encrypted text do
        // not matter.
        assertEquals(body, JSON.parseObject(decrypt(header.getString("sign"))));
    }

    @Test
    void cardUserCheckUsesTheLtProductForOtherTypesAndFailsOnAnyOtherAnswer() throws Exception {
        server.answer = "{\"code\":200}";
        // A null card type falls back to the LT product id.
        assertTrue(LYRequestUtil.checkCardUserInfo("110101199001011234", null, "张三"));
        JSONObject request = JSON.parseObject(server.last().body);
        JSONObject body = request.getJSONObject("body");
        assertEquals(LYRequestUtil.LT_PRODUCT_ID, body.getString("productId"));
        assertEquals("110101199001011234", body.getString("userCardNo"));
        assertEquals(body, JSON.parseObject(decrypt(request.getJSONObject("header").getString("sign"))));

        // A code other than 200, and an answer that is not JSON, both give false rather than an
        // exception.
        server.answer = "{\"code\":\"500\"}";
        assertFalse(LYRequestUtil.checkCardUserInfo("110101199001011234", null, "张三"));
        server.answer = "not json";
        assertFalse(LYRequestUtil.checkMobileQualification("13800000000", null));
    }

    @Test
    void ydCardsPassWithoutARequest() {
        assertTrue(LYRequestUtil.checkMobileQualification("13800000000", MobileCardTypeEnum.YD.getType()));
        assertTrue(LYRequestUtil.checkCardUserInfo("110101199001011234", MobileCardTypeEnum.YD.getType(), "张三"));
        // Both checks answer true for YD before making any request, so the server records none.
        assertTrue(server.requests.isEmpty());
    }

    private String decrypt(String sign) throws Exception {
        // Mirrors RSAUtil.encrypt: the same transformation, with Base64 input and UTF-8 text out.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(sign)), StandardCharsets.UTF_8);
    }
}
