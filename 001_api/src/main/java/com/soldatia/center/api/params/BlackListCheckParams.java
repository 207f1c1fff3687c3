/*
 * Requests a blacklist check of one value against one or more check types, and prints both in
 * toString.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;
import java.util.List;

public class BlackListCheckParams implements Serializable{

    private static final long serialVersionUID = 1127166668376755645L;
    
    //需要校验的字段
    private String bkValue;
    //校验类型
    private List<String> checkTypes;
    
	public String getBkValue() {
		return bkValue;
	}
	public void setBkValue(String bkValue) {
		this.bkValue = bkValue;
	}
	public List<String> getCheckTypes() {
		return checkTypes;
	}
	public void setCheckTypes(List<String> checkTypes) {
		this.checkTypes = checkTypes;
	}
	@Override
	public String toString() {
		// The list prints through its own toString, for example [a, b], and an unset list prints
		// as null.
		return "BlackListCheckParams [bkValue=" + bkValue + ", checkTypes=" + checkTypes + "]";
	}
  
}
