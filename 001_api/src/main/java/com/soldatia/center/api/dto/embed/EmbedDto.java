package com.soldatia.center.api.dto.embed;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.enums.embed.EmbedResultEnum;
import lombok.Data;

/**
 * One tracking (embed) record of an order: the order url it came from, the skin, what the tracker
 * answered (callbackData) and how that answer was judged (result).
 */
@Data
public class EmbedDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String orderId;

    private EmbedResultEnum result;

    private String url;

    private String callbackData;

    private Long skinId;

    private Date gmtCreate;
}
