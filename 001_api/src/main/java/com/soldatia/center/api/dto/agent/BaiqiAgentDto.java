/*
 * Carries an agent: its id, name, and creation and change times, as a serializable Lombok data
 * object.
 */
package com.soldatia.center.api.dto.agent;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 代理商
 */
@Data
public class BaiqiAgentDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String agentName;

    private Date gmtCreate;

    private Date gmtModified;
}
