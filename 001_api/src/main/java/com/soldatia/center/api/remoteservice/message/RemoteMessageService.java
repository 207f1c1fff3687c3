/*
 * Declares message calls for readers, keyed by account: counting messages for an account, paging
 * MessageCheckedDto entries, and fetching one MessageNotifyDto either with the reading account or
 * by message id alone.
 */
package com.soldatia.center.api.remoteservice.message;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.message.MessageCheckedDto;
import com.soldatia.center.api.dto.message.MessageNotifyDto;
import com.soldatia.center.api.params.message.MessageCheckedPagingParams;

/**
 * findMessageById needs both the message id and the account id, while findMessageDescription needs
 * only the message id; both return a MessageNotifyDto.
 */
@AdvancedFeignClient
public interface RemoteMessageService {

    /**
     * 获取未查看的通知数量
     *@param accountId
     * @return
     */
    int countCheckedMessage(Long accountId);

    /**
     * 分页查询消息
     * @param pagingParams
     * @return
     */
    PagenationDto<MessageCheckedDto> findCheckedMessages(MessageCheckedPagingParams pagingParams);

    /**
     * 根据Id查看
     *
     * @param messageId
     * @param accountId
     * @return
     */
    MessageNotifyDto findMessageById(Long messageId,
                                     Long accountId);

    /**
     * 根据Id查看
     *
     * @param messageId
     * @return
     */
    MessageNotifyDto findMessageDescription(Long messageId);
}
