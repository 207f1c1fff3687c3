package com.soldatia.center.api.dto.bizlog;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 业务日志: a business operation (bizType), its status (bizStatus), what was done and by whom.
 */
@Data
public class QihoBizlogDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer bizType;

    private Integer bizStatus;

    private String content;

    private String operator;

    private Date gmtCreate;

    private Date gmtModified;
}
