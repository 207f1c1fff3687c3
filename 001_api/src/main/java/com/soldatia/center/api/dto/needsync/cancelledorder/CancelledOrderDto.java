/*
 * Serializable record of one cancelled order: the customer phone, order time, merchant, status
 * code with its display text, and who handled it and when. Lombok generates the getters and
 * setters, plus a no-argument constructor and an all-argument constructor.
 */
package com.soldatia.center.api.dto.needsync.cancelledorder;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * With chain = true, each setter returns this, so calls can be chained. The all-argument
 * constructor takes the fields in their declared order, and fastjson writes the three Date fields
 * as "yyyy-MM-dd HH:mm:ss" text.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CancelledOrderDto implements Serializable {

	private Long id;

	/**
	 *  客户电话
	 */
	private String orderMobile;

	/**
	 *  订单创建时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date orderCreateTime;

	/**
	 *  商户名称
	 */
	private String merchantName;

	/**
	 * 状态
	 */
	private Integer status;

	/**
	 *  前台展示状态
	 */
	private String statusExplain;

	/**
	 *  操作人
	 */
	private String operatorName;

	/**
	 *  操作时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date operatorDate;

	/**
	 *  客服反馈日期
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date feedbackDate;
}
