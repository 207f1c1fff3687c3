/*
 * Calls the map API's input-tip endpoint with an HTTP GET for a keyword and an optional city, then
 * turns the JSON answer into tip DTOs. Every query value is URL-encoded as UTF-8 before it is
 * joined into the address. The endpoint and key come from Spring properties. A response that won't
 * parse, or whose status is not "1", is logged and gives an empty list instead of an exception.
 */
package com.soldatia.center.biz.service.impl.amap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.dto.amap.BaiqiAmapTipDto;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.biz.service.amap.AmapApiService;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Asks the map API's input tips (address at the setting amap.tips.url, key at amap.key).
 */
@Service
public class AmapApiServiceImpl implements AmapApiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AmapApiServiceImpl.class);

    @Value("${amap.tips.url}")
    private String tipsUrl;

    @Value("${amap.key}")
    private String key;

    /**
     * An empty list for blank keywords, and when the API fails or says no.
     */
    @Override
    public List<BaiqiAmapTipDto> getAmapTipList(String keywords, String city) {
        List<BaiqiAmapTipDto> tips = new ArrayList<>();
        if (StringUtils.isBlank(keywords)) {
            return tips;
        }
        // The city parameter is added only when city is not blank. URLEncoder turns spaces into
        // plus signs, so keywords "a b" are sent as keywords=a+b.
        String url = tipsUrl + "?output=json&key=" + encode(key) + "&keywords=" + encode(keywords)
                + (StringUtils.isBlank(city) ? "" : "&city=" + encode(city));
        String resp = HttpClientUtil.sendGet(url);
        JSONObject json;
        try {
            // Only runtime exceptions thrown while parsing are caught here. They are logged with
            // the keywords and answered with the empty list.
            json = JSON.parseObject(resp);
        } catch (RuntimeException e) {
            LOGGER.warn("高德输入提示返回无法解析, keywords={}", keywords, e);
            return tips;
        }
        // A null parse result counts as a failure, and so does any status other than the string
        // "1". The raw response is logged so the API's reason can be seen.
        if (json == null || !"1".equals(json.getString("status"))) {
            LOGGER.warn("高德输入提示失败, keywords={}, resp={}", keywords, resp);
            return tips;
        }
        JSONArray array = json.getJSONArray("tips");
        // The null check sits in the loop condition, so a missing tips array just leaves the list
        // empty.
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject tip = array.getJSONObject(i);
            BaiqiAmapTipDto dto = new BaiqiAmapTipDto();
            dto.setId(text(tip, "id"));
            dto.setName(text(tip, "name"));
            dto.setDistrict(text(tip, "district"));
            dto.setAdcode(text(tip, "adcode"));
            dto.setLocation(text(tip, "location"));
            dto.setAddress(text(tip, "address"));
            tips.add(dto);
        }
        return tips;
    }

    /**
     * The API gives an empty array where a tip has no value.
     */
    private static String text(JSONObject tip, String name) {
        // Any value that is not a string maps to null, whether it is an array or a missing key, so
        // the DTO never holds an array's text.
        Object value = tip.get(name);
        return value instanceof String ? (String) value : null;
    }

    private static String encode(String value) {
        // defaultString turns null into "", so an unset key is sent as an empty value and does not
        // reach URLEncoder as null.
        return URLEncoder.encode(StringUtils.defaultString(value), StandardCharsets.UTF_8);
    }
}
