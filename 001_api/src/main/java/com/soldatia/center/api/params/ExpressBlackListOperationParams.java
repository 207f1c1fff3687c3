/*
 * Describes one add or delete on an express company blacklist: the operation, the value and its
 * type, and the company.
 */
package com.soldatia.center.api.params;

import com.soldatia.center.api.enums.ExpressCompanyEnum;

import java.io.Serializable;

public class ExpressBlackListOperationParams implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds ADD_TYPE (1) or DELETE_TYPE (0); as a boxed Integer it stays null when not set, unlike
	 * the int in BlackListOperationParams.
	 */
	private Integer dataType;
	private String bkValue ;
	private String bkType;
	
	public static final int ADD_TYPE=1;
    public static final int DELETE_TYPE=0;
    
    private ExpressCompanyEnum companyEnum;

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public String getBkValue() {
		return bkValue;
	}

	public void setBkValue(String bkValue) {
		this.bkValue = bkValue;
	}

	public String getBkType() {
		return bkType;
	}

	public void setBkType(String bkType) {
		this.bkType = bkType;
	}

	public ExpressCompanyEnum getCompanyEnum() {
		return companyEnum;
	}

	public void setCompanyEnum(ExpressCompanyEnum companyEnum) {
		this.companyEnum = companyEnum;
	}
	
}
