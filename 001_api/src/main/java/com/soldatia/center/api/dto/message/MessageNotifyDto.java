package com.soldatia.center.api.dto.message;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A notice of the back office to the merchants.
 */
@Data
public class MessageNotifyDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String title;

    private String description;

    private String content;

    // 0 已保存, 1 已发布
    private Integer status;

    private Date publishTime;

    private Date gmtCreate;

    private Date gmtModified;
}
