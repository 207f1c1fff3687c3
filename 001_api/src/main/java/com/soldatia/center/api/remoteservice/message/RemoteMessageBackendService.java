package com.soldatia.center.api.remoteservice.message;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.message.MessageNotifyDto;
import com.soldatia.center.api.params.message.MessageNotifyPagingParams;

/**
 * saveMessage only stores, while saveAndPublishMessage also pushes. Switching between them changes
 * whether recipients get the notification.
 */
@AdvancedFeignClient
public interface RemoteMessageBackendService {

    /**
     * 保存通知
     * 只保存，不推送
     *
     * @param messageNotifyDto
     * @return
     */
    boolean saveMessage(MessageNotifyDto messageNotifyDto);

    /**
     * 保存并推送通知消息
     *
     * @param messageNotifyDto
     * @return
     */
    boolean saveAndPublishMessage(MessageNotifyDto messageNotifyDto);

    /**
     * 分页查询
     *
     * @param pagingParams
     * @return
     */
    PagenationDto<MessageNotifyDto> findMessages(MessageNotifyPagingParams pagingParams);

    /**
     * 根据id查询
     *
     * @param messageId
     * @return
     */
    MessageNotifyDto findMessageById(Long messageId);

    /**
     * 删除通知
     *
     * @param messageId
     * @return
     */
    boolean deleteMessage(Long messageId);


}
