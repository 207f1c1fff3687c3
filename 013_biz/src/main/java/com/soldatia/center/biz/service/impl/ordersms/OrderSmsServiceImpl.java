/*
 * Picks a template by the order's app id and fills it with the order's short detail link and item
 * short name. It sends the message to the order's mobile through SmsService, then stores a
 * BaiqiOrderSmsEntity for it through the mapper.
 */
package com.soldatia.center.biz.service.impl.ordersms;

import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.enums.SmsTypeEnum;
import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;
import com.soldatia.center.biz.service.MediaWhiteListService;
import com.soldatia.center.biz.service.order.SmsService;
import com.soldatia.center.biz.service.ordersms.OrderSmsService;
import com.soldatia.center.common.dao.QihoTemplateDAO;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderSmsMapper;
import com.soldatia.center.common.entity.QihoTemplateEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;
import com.soldatia.center.common.enums.SmsTemplateEnum;
import com.soldatia.center.common.util.ShortUrlUtil;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The SMS of a placed order, sent with the order-success template (the one of whitelisted media for
 * their orders) through the template's channel. A message the channel took is recorded for the
 * order, its mobile status still to be reported; the channel is returned, null when nothing was sent.
 */
@Service
public class OrderSmsServiceImpl implements OrderSmsService {

    @Resource
    private QihoTemplateDAO qihoTemplateDAO;

    @Resource
    private SmsService smsService;

    @Resource
    private MediaWhiteListService mediaWhiteListService;

    @Resource
    private BaiqiOrderSmsMapper baiqiOrderSmsMapper;

    @Override
    public SmsTypeEnum sendMessage(OrderTmpDetailDto orderTmpDetailDto) {
        // The app id goes to the whitelist check as a string; String.valueOf turns a null id into
        // "null" rather than failing.
        SmsTemplateEnum templateEnum = mediaWhiteListService.isInWhiteList(String.valueOf(orderTmpDetailDto.getAppId()))
                ? SmsTemplateEnum.ORDER_SUCC_400 : SmsTemplateEnum.ORDER_SUCCESS;
        QihoTemplateEntity template = qihoTemplateDAO.findByCode(templateEnum.getCode());
        // A missing or disabled template sends nothing. getTemplateEnable must be exactly TRUE, so
        // null counts as disabled.
        if (template == null || !Boolean.TRUE.equals(template.getTemplateEnable())) {
            return null;
        }
        Map<String, String> context = Maps.newHashMap();
        // These two keys are the whole context the template receives; the link is shortened from
        // the order id.
        context.put("orderDetailUrl", ShortUrlUtil.getShortUrlByOrderId(orderTmpDetailDto.getOrderId()));
        context.put("itemName", orderTmpDetailDto.getItemShortName());
        // The flag is set on the entity just fetched, before it goes to the send call.
        template.setReport(true);
        String retCode = smsService.singleSendRetCode(template, context, orderTmpDetailDto.getMobile());
        SmsTypeEnum smsType = SmsTypeEnum.getByCode(template.getSmsType());
        // The send has already been made at this point. A null return code, or a smsType code that
        // SmsTypeEnum does not know, leaves no row and returns null.
        if (retCode == null || smsType == null) {
            return null;
        }
        BaiqiOrderSmsEntity orderSms = new BaiqiOrderSmsEntity();
        orderSms.setOrderId(orderTmpDetailDto.getOrderId());
        orderSms.setMobile(orderTmpDetailDto.getMobile());
        orderSms.setSmsType(smsType.getNum());
        // Mobile status starts at DEFAULT, and the channel's return code is kept as syncResult.
        orderSms.setMobileStatus(SmsMobileStatusEnum.DEFAULT.getNum());
        orderSms.setSyncResult(retCode);
        baiqiOrderSmsMapper.insert(orderSms);
        return smsType;
    }
}
