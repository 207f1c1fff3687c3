/*
 * Fills a template's ${name} placeholders from the params, posts the text with the account,
 * password, phone and report flag as JSON to the configured url, and judges the gateway's answer.
 * The two boolean methods wrap the String ones, and the no-param methods pass an empty map, so
 * every send goes through smsSendByParamRetCode. The bean puts itself into SmsProcessFactory under
 * CHUANG_LAN once its properties are injected.
 */
package com.soldatia.center.biz.process.note;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.enums.SmsTypeEnum;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.common.entity.QihoTemplateEntity;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 创蓝短信通道: sends the template's text, each ${name} in it filled from the params, through the
 * gateway's JSON api. The gateway's answer is JSON; code "0" (with a msgId) means it took the
 * message. Registered as the CHUANG_LAN channel.
 */
@Component
public class ChuangLanSmsProcess implements SmsProcess, InitializingBean {

    private static final Logger LOG = LoggerFactory.getLogger(ChuangLanSmsProcess.class);

    @Value("${chuanglan.sms.url}")
    private String url;
    @Value("${chuanglan.sms.account}")
    private String account;
    @Value("${chuanglan.sms.password}")
    private String password;

    @Override
    public void afterPropertiesSet() {
        // Runs after the @Value fields are injected, so the registered instance already carries
        // its url and credentials.
        SmsProcessFactory.registPaychannel(SmsTypeEnum.CHUANG_LAN, this);
    }

    @Override
    public boolean smsSendByParam(QihoTemplateEntity templateEntity, Map<String, String> params, String phone) {
        return isSent(smsSendByParamRetCode(templateEntity, params, phone));
    }

    @Override
    public String smsSendByParamRetCode(QihoTemplateEntity templateEntity, Map<String, String> params, String phone) {
        String msg = templateEntity.getContent();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Plain text replacement, one pass per param: content "code ${code}" with params
            // {code=1234} becomes "code 1234". A placeholder with no matching param stays as
            // written, and a null value leaves it unchanged too.
            msg = StringUtils.replace(msg, "${" + param.getKey() + "}", param.getValue());
        }
        JSONObject request = new JSONObject();
        request.put("account", account);
        request.put("password", password);
        request.put("msg", msg);
        request.put("phone", phone);
        request.put("report", String.valueOf(templateEntity.isReport()));
        String answer = HttpClientUtil.sendPostJson(url, request.toJSONString());
        // The raw answer is returned even on failure, so callers of the RetCode methods see what
        // the gateway sent.
        if (!isSent(answer)) {
            LOG.warn("创蓝短信发送失败, templateCode={}, mobile={}, answer={}", templateEntity.getCode(), phone, answer);
        }
        return answer;
    }

    @Override
    public boolean smsSend(QihoTemplateEntity templateEntity, String phone) {
        return smsSendByParam(templateEntity, Collections.emptyMap(), phone);
    }

    @Override
    public String smsSendRetCode(QihoTemplateEntity templateEntity, String phone) {
        return smsSendByParamRetCode(templateEntity, Collections.emptyMap(), phone);
    }

    private static boolean isSent(String answer) {
        // The "{" check keeps null and non-JSON answers away from the parser, so those count as
        // not sent instead of throwing.
        return StringUtils.startsWith(answer, "{") && "0".equals(JSON.parseObject(answer).getString("code"));
    }
}
