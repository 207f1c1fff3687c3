/*
 * Describes one change to a blacklist: whether to add or delete, which blacklist type, the value
 * and optional remarks.
 */
package com.soldatia.center.api.params;

import com.soldatia.center.api.enums.QueryBlackListTypeEnum;

import java.io.Serializable;

public class BlackListOperationParams implements Serializable{

    private static final long serialVersionUID = -7885331406663532696L;
    
    /**
     * Values for dataType: 1 adds the entry and 0 deletes it.
     */
    public static final int ADD_TYPE=1;
    public static final int DELETE_TYPE=0;
    
    /**
     * A primitive int, so it defaults to 0, which equals DELETE_TYPE when never set.
     */
    private int dataType;
    private QueryBlackListTypeEnum type;
    private String bkValue;
	private String remarks;

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getBkValue() {
		return bkValue;
	}
	public void setBkValue(String bkValue) {
		this.bkValue = bkValue;
	}
	public int getDataType() {
		return dataType;
	}
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	public QueryBlackListTypeEnum getType() {
		return type;
	}
	public void setType(QueryBlackListTypeEnum type) {
		this.type = type;
	}
}
