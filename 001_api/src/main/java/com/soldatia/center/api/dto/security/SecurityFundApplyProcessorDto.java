/*
 * One processor entry of an application: its type, finish time and finishing operator.
 */
package com.soldatia.center.api.dto.security;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class SecurityFundApplyProcessorDto implements Serializable{

	private Integer processorType;


	private Date finishTime;

	private Long finishOperatorId;

}
