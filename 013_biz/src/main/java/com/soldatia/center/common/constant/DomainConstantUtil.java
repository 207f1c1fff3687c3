package com.soldatia.center.common.constant;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The domains the program links to, from the settings: qiho.web.url, the consumers' web pages.
 */
@Component
public class DomainConstantUtil {

    private static String qihoWebUrl;

    @Value("${qiho.web.url}")
    public void setQihoWebUrl(String url) {
        qihoWebUrl = url;
    }

    public static String getQihoWebUrl() {
        return qihoWebUrl;
    }
}
