/*
 * Feedback text left against an order, keyed by the order's string id; it has only a creation time
 * and no modified time.
 */
package com.soldatia.center.api.dto.reply;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;
import lombok.Data;

/**
 * A user's reply (feedback) on an order.
 */
@Data
public class UserReplyDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String orderId;

    private String content;

    private Date gmtCreate;
}
