/*
 * Merchant-facing message API over REST: counts and lists the messages a merchant can read, shows
 * one message and returns a description, all by delegating to MessageService. It uses the same
 * service as the backend message controller but calls different methods on it.
 */
package com.soldatia.center.biz.remoteservice.impl.message;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.message.MessageCheckedDto;
import com.soldatia.center.api.dto.message.MessageNotifyDto;
import com.soldatia.center.api.params.message.MessageCheckedPagingParams;
import com.soldatia.center.api.remoteservice.message.RemoteMessageService;
import com.soldatia.center.biz.service.message.MessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 已发布消息接口
 */
@RestController
public class RemoteMessageServiceImpl implements RemoteMessageService {

    @Autowired
    private MessageService messageService;

    /**
     * 查询可阅读消息的数量
     *
     * @return int 消息总数
     */
    @Override
    public int countCheckedMessage(Long merchantId) {
        // The count is returned as a primitive int straight from the service.
        return messageService.countCheckedMessage(merchantId);
    }

    /**
     * 查询当前可阅读消息列表
     *
     * @param pagingParams 分页查询参数
     * @return 分页查询结果列表
     */
    @Override
    public PagenationDto<MessageCheckedDto> findCheckedMessages(MessageCheckedPagingParams pagingParams) {
        return messageService.findCheckedMessages(pagingParams);
    }

    /**
     * 查看消息详情
     *
     * @param messageId 消息id
     * @param merchantId 商户id
     * @return 消息详情
     */
    @Override
    public MessageNotifyDto findMessageById(Long messageId, Long merchantId) {
        // Despite the method name, this goes through readMessage with both ids rather than the
        // service's findMessageById, so it differs from the backend lookup, which takes only a
        // message id.
        return messageService.readMessage(messageId, merchantId);
    }

    /**
     * 查看消息描述
     *
     * @return MessageNotifyDto
     */
    @Override
    public MessageNotifyDto findMessageDescription(Long merchantId) {
        // Only the merchant id is passed; which message comes back is decided by the service.
        return messageService.findMessageDescription(merchantId);
    }
}
