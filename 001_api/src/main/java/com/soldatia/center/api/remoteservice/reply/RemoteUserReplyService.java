/*
 * Remote calls to save a user's feedback, answered with a ResultDto, and to list the feedback on
 * one order.
 */
package com.soldatia.center.api.remoteservice.reply;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.reply.UserReplyDto;

import java.util.List;

/**
 * 用户反馈
 */
@AdvancedFeignClient
public interface RemoteUserReplyService {

    ResultDto<Boolean> saveUserReply(UserReplyDto userReplyDto);

    List<UserReplyDto> getUserReplyByOrderId(String orderId);
}
