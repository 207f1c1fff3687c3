/*
 * Posts a request bean to the courier's endpoints as XML. Spring injects the three settings
 * through instance setters into static fields, so execute can be used only after this component is
 * created; before then the client id and secret are null. The caller passes the endpoint, usually
 * the one getQueryLogisticsUrl returns.
 */
package com.soldatia.center.common.util;

import com.google.common.collect.Maps;
import com.soldatia.center.api.util.HttpClientUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * YTO's API (settings yto.*): the request bean goes as XML (logistics_interface) with its digest
 * under our client id; the answer is YTO's XML.
 */
@Component
public class YTOClientUtil {

    private static String queryLogisticsUrl;
    private static String clientId;
    private static String secret;

    @Value("${yto.query.url}")
    public void setQueryLogisticsUrl(String value) {
        queryLogisticsUrl = value;
    }

    @Value("${yto.client.id}")
    public void setClientId(String value) {
        clientId = value;
    }

    @Value("${yto.secret}")
    public void setSecret(String value) {
        secret = value;
    }

    public static String getQueryLogisticsUrl() {
        return queryLogisticsUrl;
    }

    public static String execute(String url, Object xmlParams) throws JAXBException {
        String xml = JaxbUtil.convertToXml(xmlParams);
        Map<String, String> params = Maps.newHashMap();
        params.put("logistics_interface", xml);
        // The digest is the Base64 of the raw MD5 bytes of the XML with the secret appended, read
        // as UTF-8. It must be computed over the exact XML string sent above.
        params.put("data_digest", Base64.getEncoder().encodeToString(DigestUtils.md5((xml + secret).getBytes(StandardCharsets.UTF_8))));
        params.put("clientId", clientId);
        return HttpClientUtil.sendPost(url, params);
    }
}
