package com.soldatia.center.api.dto.user;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;
import lombok.Data;

/**
 * A user's evaluation of an order: the item, a score and the text.
 */
@Data
public class UserEvaluateDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String orderId;

    private Long itemId;

    private Integer score;

    private String content;

    private Date gmtCreate;
}
