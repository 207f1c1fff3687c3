/*
 * Backend message-notification API as a REST controller, delegating to MessageService to save,
 * save and publish, page, look up and delete messages. saveMessage turns the service's numeric
 * result into a boolean, while the other methods return the service's values unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.message;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.message.MessageNotifyDto;
import com.soldatia.center.api.params.message.MessageNotifyPagingParams;
import com.soldatia.center.api.remoteservice.message.RemoteMessageBackendService;
import com.soldatia.center.biz.service.message.MessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 后台系统消息接口
 */
@RestController
public class RemoteMessageBackendServiceImpl implements RemoteMessageBackendService {

    /**
     * Shared by all five methods; the class holds no other state.
     */
    @Autowired
    private MessageService messageService;

    /**
     * 保存通知信息
     *
     * @param messageNotifyDto 通知信息
     * @return true 保存成功
     */
    @Override
    public boolean saveMessage(MessageNotifyDto messageNotifyDto) {
        // Any positive value from the service counts as success and anything else as failure, so a
        // result of 1 gives true and 0 gives false.
        if(messageService.saveMessage(messageNotifyDto) > 0){
            return true;
        }
        return false;
    }

    /**
     * 保存并发布通知信息
     *
     * @param messageNotifyDto 通知信息
     * @return true 保存成功
     */
    @Override
    public boolean saveAndPublishMessage(MessageNotifyDto messageNotifyDto) {
        // Unlike saveMessage, the boolean comes straight from the service, which handles both the
        // save and the publish in one call.
        return messageService.saveAndPublishMessage(messageNotifyDto);
    }

    /**
     * 分页查找消息
     *
     * @param pagingParams 分页查找参数
     * @return 分页查找结果
     */
    @Override
    public PagenationDto<MessageNotifyDto> findMessages(MessageNotifyPagingParams pagingParams) {
        return messageService.findMessages(pagingParams);
    }

    /**
     * 通过id查找消息
     */
    @Override
    public MessageNotifyDto findMessageById(Long messageId) {
        return messageService.findMessageById(messageId);
    }

    /**
     * 将消息设为已删除
     */
    @Override
    public boolean deleteMessage(Long messageId) {
        return messageService.deleteMessage(messageId);
    }
}
