/*
 * Sends single SMS messages by getting the processor for a template's SMS type from the factory
 * and delegating to it. All three send methods share the private lookup, which logs and yields
 * null when no processor exists. Callers then get false or a null code instead of an exception.
 */
package com.soldatia.center.biz.service.impl.order;

import com.soldatia.center.api.enums.SmsTypeEnum;
import com.soldatia.center.biz.process.note.SmsProcess;
import com.soldatia.center.biz.process.note.SmsProcessFactory;
import com.soldatia.center.biz.service.order.SmsService;
import com.soldatia.center.common.entity.QihoTemplateEntity;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SmsServiceImpl implements SmsService {

    private static final Logger LOG = LoggerFactory.getLogger(SmsServiceImpl.class);

    @Resource
    private SmsProcessFactory smsProcessFactory;

    @Override
    public boolean singleSend(QihoTemplateEntity template, Map<String, String> context, String mobile) {
        SmsProcess process = process(template);
        // Without a processor the send counts as failed and returns false without throwing.
        return process != null && process.smsSendByParam(template, context, mobile);
    }

    @Override
    public boolean singleSend(QihoTemplateEntity template, String mobile) {
        SmsProcess process = process(template);
        return process != null && process.smsSend(template, mobile);
    }

    @Override
    public String singleSendRetCode(QihoTemplateEntity template, Map<String, String> context, String mobile) {
        SmsProcess process = process(template);
        // Null here means no processor was found for the template's SMS type.
        return process == null ? null : process.smsSendByParamRetCode(template, context, mobile);
    }

    /** The processor of the template's channel, or null (logged) when the channel has none. */
    private SmsProcess process(QihoTemplateEntity template) {
        SmsProcess process = smsProcessFactory.decidePayChannel(SmsTypeEnum.getByCode(template.getSmsType()));
        if (process == null) {
            LOG.warn("短信通道没有处理器, templateCode={}, smsType={}", template.getCode(), template.getSmsType());
        }
        return process;
    }
}
