/*
 * Holds one security-fund application, its status and merchant, plus a list of processor entries;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.soldatia.center.api.dto.security;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SecurityFundApplyInfoDto implements Serializable{

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -7665818926027140841L;

	private Long id;
	/**
	 * 保证金
	 */
	private Long securityFundCash;
	/**
	 * 申请说明
	 */
	private String applyComment;
	/**
	 * 审批说明
	 */
	private String processorComment;
	/**
	 * 申请状态
	 */
	private Integer applyStatus;
	/**
	 * 商家id
	 */
	private Long merchantId;

	/**
	 * 处理人
	 */
	private List<SecurityFundApplyProcessorDto> processorList;

	private Integer currentStage;

}
