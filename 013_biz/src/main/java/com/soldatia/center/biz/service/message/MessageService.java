/*
 * Declares the notice operations. Back-office writes take a MessageNotifyDto or an id and give an
 * int or a boolean. Listings come back as PagenationDto pages built from paging params, and the
 * merchant-side calls are keyed by a merchant id.
 */
package com.soldatia.center.biz.service.message;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.message.MessageCheckedDto;
import com.soldatia.center.api.dto.message.MessageNotifyDto;
import com.soldatia.center.api.params.message.MessageCheckedPagingParams;
import com.soldatia.center.api.params.message.MessageNotifyPagingParams;

/**
 * Notices: the back office saves, publishes and deletes them; merchants read the published ones.
 */
public interface MessageService {

    int saveMessage(MessageNotifyDto messageNotifyDto);

    boolean saveAndPublishMessage(MessageNotifyDto messageNotifyDto);

    PagenationDto<MessageNotifyDto> findMessages(MessageNotifyPagingParams pagingParams);

    MessageNotifyDto findMessageById(Long messageId);

    boolean deleteMessage(Long messageId);

    int countCheckedMessage(Long merchantId);

    PagenationDto<MessageCheckedDto> findCheckedMessages(MessageCheckedPagingParams pagingParams);

    /**
     * Takes the merchant as well as the notice, so reading is tied to that merchant.
     */
    MessageNotifyDto readMessage(Long messageId, Long merchantId);

    MessageNotifyDto findMessageDescription(Long merchantId);
}
