/*
 * Looks up the gain-note template once per run. When it exists and is enabled, each order's
 * consumer is sent a note whose context holds a short link to the order and the item's short name.
 * The order list must be set before run, and failures are logged per order.
 */
package com.soldatia.center.biz.runnable;

import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.biz.service.order.SmsService;
import com.soldatia.center.common.dao.QihoTemplateDAO;
import com.soldatia.center.common.entity.QihoTemplateEntity;
import com.soldatia.center.common.enums.SmsTemplateEnum;
import com.soldatia.center.common.util.ShortUrlUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Sends the gain note (短信捞单) to the consumers of the orders given, when its template is in use:
 * a link to the order, to confirm it. One instance per batch.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class YunPianNoteSendRunnable implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(YunPianNoteSendRunnable.class);

    @Resource
    private QihoTemplateDAO qihoTemplateDAO;

    @Resource
    private SmsService smsService;

    private List<OrderSnapshotDto> orderSnapshotDtos;

    public void setOrderSnapshotDtos(List<OrderSnapshotDto> orderSnapshotDtos) {
        this.orderSnapshotDtos = orderSnapshotDtos;
    }

    @Override
    public void run() {
        QihoTemplateEntity template = qihoTemplateDAO.findByCode(SmsTemplateEnum.NOTE_GAIN.getCode());
        // A null enable flag counts as disabled, so nothing is sent unless the flag is true.
        if (template == null || !Boolean.TRUE.equals(template.getTemplateEnable())) {
            return;
        }
        for (OrderSnapshotDto order : orderSnapshotDtos) {
            try {
                // The keys orderDetailUrl and itemName are the names handed to singleSend together
                // with the template.
                Map<String, String> context = Maps.newHashMap();
                context.put("orderDetailUrl", ShortUrlUtil.getShortUrlByOrderId(order.getOrderId()));
                context.put("itemName", order.getItemShortName());
                smsService.singleSend(template, context, order.getMobile());
            } catch (RuntimeException e) {
                LOG.warn("短信捞单发送失败, orderId={}", order.getOrderId(), e);
            }
        }
    }
}
