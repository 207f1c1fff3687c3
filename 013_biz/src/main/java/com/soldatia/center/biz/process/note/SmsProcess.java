/*
 * Sends SMS from a template to one phone, with or without substitution parameters, and reports
 * either a boolean outcome or a returned code.
 */
package com.soldatia.center.biz.process.note;

import com.soldatia.center.common.entity.QihoTemplateEntity;

import java.util.Map;

public interface SmsProcess {

    boolean smsSendByParam(QihoTemplateEntity templateEntity, Map<String, String> params, String phone);

    String smsSendByParamRetCode(QihoTemplateEntity templateEntity, Map<String, String> params, String phone);

    boolean smsSend(QihoTemplateEntity templateEntity, String phone);

    String smsSendRetCode(QihoTemplateEntity templateEntity, String phone);
}
