/*
 * Pushes one new order to the ssjx system as a form POST to the configured URL, then reads the
 * JSON answer. The method returns true only when the answer carries success true. An empty answer,
 * a refusal, or a runtime error while sending or parsing is logged, stored through the fail
 * service with its reason, and gives false.
 */
package com.soldatia.center.biz.bo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.biz.service.order.QihoOrderPushThirdPartyFailService;
import com.soldatia.center.common.entityd.qiho.order.QihoOrderPushThirdPartyFailEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Pushes the new orders of the ssjx merchants to their system (the setting qiho.ssjx.order.push),
 * as a form; it answers {"success": true} or {"success": false, "msg": "..."}. A push that fails is
 * recorded as a failed third-party push of the order.
 */
@Component
public class SsjxPushOrderBo {

    private static final Logger LOG = LoggerFactory.getLogger(SsjxPushOrderBo.class);

    /**
     * Stored as the third party of every failure record this class writes.
     */
    static final String THIRD_PARTY = "ssjx";

    @Value("${qiho.ssjx.order.push}")
    private String pushUrl;

    @Resource
    private QihoOrderPushThirdPartyFailService qihoOrderPushThirdPartyFailService;

    /** Pushes the order with the code of its SMS; false (and recorded) when the push failed. */
    public boolean createOrderSnapshotListener(OrderSnapshotDto order, String smsRetCode) {
        Map<String, String> form = new HashMap<>();
        form.put("orderId", order.getOrderId());
        form.put("phone", order.getMobile());
        form.put("consumerName", order.getConsumerName());
        // The address parts are joined with no separator, and missing parts count as empty. For
        // example, province "A", city null, district "B" and address "C" give "ABC".
        form.put("address", StringUtils.defaultString(order.getProvince()) + StringUtils.defaultString(order.getCity())
                + StringUtils.defaultString(order.getDistrict()) + StringUtils.defaultString(order.getAddress()));
        form.put("itemName", order.getItemName());
        // Objects.toString with a null default keeps a missing quantity or amount null, so the
        // removeIf below drops it instead of sending the text "null".
        form.put("quantity", Objects.toString(order.getQuantity(), null));
        form.put("orderAmt", Objects.toString(order.getOrderAmt(), null));
        form.put("msgBacKcode", StringUtils.defaultString(smsRetCode));
        // sendTime is the moment of the push in epoch milliseconds, not the time the order was
        // placed.
        form.put("sendTime", Long.toString(System.currentTimeMillis()));
        // Drops every field whose value is null, so orderId, phone or any other field without a
        // value is left out of the form rather than sent empty.
        form.values().removeIf(v -> v == null);
        String reason;
        try {
            // A null result from parseObject is treated below as "no answer".
            JSONObject answer = JSON.parseObject(HttpClientUtil.sendPost(pushUrl, form));
            // getBooleanValue yields false when success is missing, so an answer without that key
            // counts as a failed push.
            if (answer != null && answer.getBooleanValue("success")) {
                return true;
            }
            // The answer's msg is kept as the reason, or "refused" when the answer has no msg.
            reason = answer == null ? "no answer" : StringUtils.defaultString(answer.getString("msg"), "refused");
        } catch (RuntimeException e) {
            reason = "unreadable answer: " + e.getMessage();
        }
        LOG.warn("订单推送盛世嘉祥失败, orderId={}, reason={}", order.getOrderId(), reason);
        QihoOrderPushThirdPartyFailEntity fail = new QihoOrderPushThirdPartyFailEntity();
        fail.setOrderId(order.getOrderId());
        fail.setMerchantId(order.getMerchantId());
        fail.setThirdParty(THIRD_PARTY);
        // StringUtils.left caps the stored reason at 255 characters.
        fail.setFailReason(StringUtils.left(reason, 255));
        qihoOrderPushThirdPartyFailService.insert(fail);
        return false;
    }
}
