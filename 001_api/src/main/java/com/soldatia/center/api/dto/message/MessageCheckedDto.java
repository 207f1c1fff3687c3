package com.soldatia.center.api.dto.message;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A published notice as a merchant sees it in the list.
 */
@Data
public class MessageCheckedDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String title;

    private String description;

    private Date publishTime;

    // 该商户是否已查看
    private Boolean read;
}
