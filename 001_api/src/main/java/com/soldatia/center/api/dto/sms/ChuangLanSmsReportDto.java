package com.soldatia.center.api.dto.sms;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The delivery report the ChuangLan SMS channel pushes back for a message: the mobile it went to
 * and the channel's status code with its text.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChuangLanSmsReportDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String mobile;
    private String status;
    private String statusDesc;
}
