package com.soldatia.center.biz.service.order;

import com.soldatia.center.common.entity.QihoTemplateEntity;

import java.util.Map;

/**
 * Sends one SMS of a template through the template's channel.
 */
public interface SmsService {

    /** Sends the template filled with the context; true when the channel took it. */
    boolean singleSend(QihoTemplateEntity template, Map<String, String> context, String mobile);

    /** Sends the template as it is; true when the channel took it. */
    boolean singleSend(QihoTemplateEntity template, String mobile);

    /** Sends the template filled with the context; the channel's answer, null when nothing was sent. */
    String singleSendRetCode(QihoTemplateEntity template, Map<String, String> context, String mobile);
}
