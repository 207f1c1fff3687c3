/*
 * One operation log entry: accountId and account identify who acted, content describes the action
 * as text, and gmtCreate records when it was logged.
 */
package com.soldatia.center.api.dto.operatelog;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 操作日志: what an account did.
 */
@Data
public class BaiqiOperateLogDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long accountId;

    private String account;

    private String content;

    private Date gmtCreate;
}
