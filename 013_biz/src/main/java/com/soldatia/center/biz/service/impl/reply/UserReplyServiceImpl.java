/*
 * Saves users' replies on orders after checking the order id and the text. It lists the replies of
 * one order through the mapper's batch query by order ids.
 */
package com.soldatia.center.biz.service.impl.reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.reply.UserReplyDto;
import com.soldatia.center.biz.service.reply.UserReplyService;
import com.soldatia.center.common.daoh.qiho.reply.BaiqiUserReplyMapper;
import com.soldatia.center.common.entityd.qiho.reply.BaiqiUserReplyEntity;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserReplyServiceImpl implements UserReplyService {

    @Autowired
    private BaiqiUserReplyMapper baiqiUserReplyMapper;

    /**
     * A reply needs its order id and its text.
     */
    @Override
    public ResultDto<Boolean> saveUserReply(UserReplyDto userReplyDto) {
        // A null dto fails with the same message as a blank order id.
        if (userReplyDto == null || StringUtils.isBlank(userReplyDto.getOrderId())) {
            return ResultDto.failResult("订单号不能为空");
        }
        if (StringUtils.isBlank(userReplyDto.getContent())) {
            return ResultDto.failResult("反馈内容不能为空");
        }
        BaiqiUserReplyEntity entity = BeanUtils.copy(userReplyDto, BaiqiUserReplyEntity.class);
        // The id is cleared so a copied id is never used, and each save adds a row.
        entity.setId(null);
        // The success result carries true only when exactly one row was inserted; otherwise it is
        // still a success, carrying false.
        return ResultDto.successResult(baiqiUserReplyMapper.insert(entity) == 1);
    }

    /**
     * Newest first; a blank order id has none.
     */
    @Override
    public List<UserReplyDto> getUserReplyByOrderId(String orderId) {
        if (StringUtils.isBlank(orderId)) {
            return new ArrayList<>();
        }
        // The single order id is wrapped in a one-element list for the batch query.
        return BeanUtils.copyList(baiqiUserReplyMapper.listUserReplyByOrderIds(Collections.singletonList(orderId)), UserReplyDto.class);
    }
}
