/*
 * Talks to KuaiDi100 with form POSTs sent through HttpClientUtil and reads each answer as JSON.
 * postOrder subscribes a waybill with the callback address and reports whether KuaiDi100 holds it.
 * queryStatus maps the store's company code to KuaiDi100's, asks the real-time query for the
 * waybill's state, and writes the mapped state through LogisticsOrderService. Both log the answer
 * when it gives no usable result.
 */
package com.soldatia.center.biz.bo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.soldatia.center.api.enums.KuaiDi100OrderStatusEnum;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.biz.service.logistics.Express100LogisticsService;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entityd.qiho.logistics.Express100LogisticsEntity;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 快递100: subscribes waybills to its tracking, and takes over a waybill's state from its
 * real-time query.
 */
@Service
public class KuaiDi100Bo {

    private static final Logger LOGGER = LoggerFactory.getLogger(KuaiDi100Bo.class);

    /** KuaiDi100's answer when the waybill is subscribed already. */
    private static final String SUBSCRIBED_ALREADY = "501";

    @Value("${kuaidi100.poll.url}")
    private String pollUrl;
    @Value("${kuaidi100.query.url}")
    private String queryUrl;
    /**
     * The key goes inside the subscribe param and into the query signature; customer is used only
     * by the query.
     */
    @Value("${kuaidi100.key}")
    private String key;
    @Value("${kuaidi100.customer}")
    private String customer;
    @Value("${kuaidi100.callback.url}")
    private String callbackUrl;

    @Resource
    private LogisticsOrderService logisticsOrderService;
    @Resource
    private Express100LogisticsService express100LogisticsService;

    /**
     * 订阅快递100: company is KuaiDi100's code of the company. True when KuaiDi100 has the waybill.
     */
    public boolean postOrder(String company, String number) {
        // The subscription is a JSON string in the form field param, with schema=json beside it
        // and the callback address under parameters.callbackurl.
        JSONObject param = new JSONObject();
        param.put("company", company);
        param.put("number", number);
        param.put("key", key);
        param.put("parameters", new JSONObject().fluentPut("callbackurl", callbackUrl));
        Map<String, String> form = Maps.newHashMap();
        form.put("schema", "json");
        form.put("param", param.toJSONString());
        // fastjson gives null for a null or empty reply, which takes the failure path, and throws
        // on text that is not JSON rather than returning false.
        JSONObject answer = JSON.parseObject(HttpClientUtil.sendPost(pollUrl, form));
        // A repeat subscription still counts as held; any other answer is logged and gives false.
        if (answer != null && (answer.getBooleanValue("result") || SUBSCRIBED_ALREADY.equals(answer.getString("returnCode")))) {
            return true;
        }
        LOGGER.warn("快递100订阅失败 company={}, number={}, answer={}", company, number, answer);
        return false;
    }

    /**
     * 即时查询快递100, and takes the state over on the logistics order (by order id and waybill).
     * False, with nothing changed, when the company has no KuaiDi100 code or the state is unknown.
     */
    public boolean queryStatus(LogisticsOrderEntity order) {
        // The lookup is by the store's own company code; the entity's logisticsCode is KuaiDi100's
        // code, sent as com.
        Express100LogisticsEntity company = express100LogisticsService.findByBaiqiLogisticsCode(order.getLogisticsCode());
        if (company == null) {
            LOGGER.error("快递100对应的物流中不存在百奇快递公司代码:{},{}", order.getLogisticsCode(), order.getPostId());
            return false;
        }
        String param = new JSONObject().fluentPut("com", company.getLogisticsCode()).fluentPut("num", order.getPostId()).toJSONString();
        Map<String, String> form = Maps.newHashMap();
        form.put("customer", customer);
        form.put("param", param);
        // The sign is the upper-case MD5 hex of param, key and customer concatenated in that
        // order. The signed param must be the exact string sent, which is why it is built once and
        // reused.
        form.put("sign", DigestUtils.md5Hex(param + key + customer).toUpperCase());
        JSONObject answer = JSON.parseObject(HttpClientUtil.sendPost(queryUrl, form));
        // A missing answer, or a state that getByKuaiDi100Status does not map, leaves status null
        // and nothing is written.
        KuaiDi100OrderStatusEnum status = answer == null ? null : KuaiDi100OrderStatusEnum.getByKuaiDi100Status(answer.getString("state"));
        if (status == null) {
            LOGGER.warn("快递100 查询无可用状态 postId={}, answer={}", order.getPostId(), answer);
            return false;
        }
        // A new entity is built rather than changing the passed order; only order id, waybill and
        // the two status fields are set.
        LogisticsOrderEntity entity = new LogisticsOrderEntity();
        entity.setOrderId(order.getOrderId());
        entity.setPostId(order.getPostId());
        // The description goes to logisticsStatus and the code to orderStatus, both taken from the
        // same enum value.
        entity.setLogisticsStatus(status.getDesc());
        entity.setOrderStatus(status.getStatus());
        logisticsOrderService.updateStatus(entity);
        return true;
    }
}
