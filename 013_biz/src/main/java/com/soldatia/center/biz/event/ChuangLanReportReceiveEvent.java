/*
 * Pairs a stored order SMS record entity with an SMS report DTO in one AsyncEvent-annotated event
 * object with no logic of its own. Because it is Serializable, both referenced objects must
 * themselves be serializable whenever they are non-null and the event is serialized.
 */
package com.soldatia.center.biz.event;

import com.soldatia.center.api.dto.sms.ChuangLanSmsReportDto;
import com.soldatia.center.common.annotations.AsyncEvent;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;

import java.io.Serializable;

@AsyncEvent
public class ChuangLanReportReceiveEvent implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized events readable across rebuilds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -8741909219071347087L;
	
	private BaiqiOrderSmsEntity orderSmsEntity;
	
	private ChuangLanSmsReportDto chuangLanSmsReportDto;

	public BaiqiOrderSmsEntity getOrderSmsEntity() {
		return orderSmsEntity;
	}

	public void setOrderSmsEntity(BaiqiOrderSmsEntity orderSmsEntity) {
		this.orderSmsEntity = orderSmsEntity;
	}

	public ChuangLanSmsReportDto getChuangLanSmsReportDto() {
		return chuangLanSmsReportDto;
	}

	public void setChuangLanSmsReportDto(ChuangLanSmsReportDto chuangLanSmsReportDto) {
		this.chuangLanSmsReportDto = chuangLanSmsReportDto;
	}
}
