/*
 * Declares two operations: saving one user feedback entry, with the outcome wrapped in a result
 * DTO, and listing every feedback entry recorded for a given order id.
 */
package com.soldatia.center.biz.service.reply;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.reply.UserReplyDto;

import java.util.List;

public interface UserReplyService {

    /**
     * 保存用户反馈
     * @param userReplyDto
     * @return
     */
    public ResultDto<Boolean> saveUserReply(UserReplyDto userReplyDto);

    /**
     * 根据orderId获取用户反馈内容
     * @param orderId
     * @return
     */
    public List<UserReplyDto> getUserReplyByOrderId(String orderId);

}
