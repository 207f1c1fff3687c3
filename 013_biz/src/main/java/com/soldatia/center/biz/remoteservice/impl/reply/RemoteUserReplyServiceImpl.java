/*
 * Exposes saving user replies and looking them up by order id over REST, passing each call
 * straight to UserReplyService and returning its result unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.reply;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.reply.UserReplyDto;
import com.soldatia.center.api.remoteservice.reply.RemoteUserReplyService;
import com.soldatia.center.biz.service.reply.UserReplyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteUserReplyServiceImpl implements RemoteUserReplyService {

    @Autowired
    private UserReplyService userReplyService;

    @Override
    public ResultDto<Boolean> saveUserReply(UserReplyDto userReplyDto) {
        // Success or failure of the save travels in the ResultDto built by the service; nothing is
        // added or checked here.
        return userReplyService.saveUserReply(userReplyDto);
    }

    @Override
    public List<UserReplyDto> getUserReplyByOrderId(String orderId) {
        return userReplyService.getUserReplyByOrderId(orderId);
    }
}
