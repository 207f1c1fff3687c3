/*
 * Adds a required express company and an optional address code to the inherited paging fields for
 * the express blacklist management page.
 */
package com.soldatia.center.api.params;

import com.soldatia.center.api.enums.ExpressCompanyEnum;

import javax.validation.constraints.NotNull;

/**
 * 物流黑名单管理页面请求参数
 */
public class ExpressBlackListPageParams extends PageQueryParams {
	
	private static final long serialVersionUID = 5116186618069963174L;
	//物流公司
	@NotNull
	private ExpressCompanyEnum expressCompany;
	/**
	 * Carries no constraint, so a null address code passes validation while a null expressCompany
	 * is rejected.
	 */
	private String addressCode;
	
	
	public ExpressCompanyEnum getExpressCompany() {
		return expressCompany;
	}
	public void setExpressCompany(ExpressCompanyEnum expressCompany) {
		this.expressCompany = expressCompany;
	}
	public String getAddressCode() {
		return addressCode;
	}
	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}
	
}
