/*
 * Carries an optional item id and merchant id, both nullable, as the query input to
 * findRecentOrders; it is Serializable so it can cross the remote call.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;

public class RecentOrderQueryParams implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private Long itemId;
    private Long merchantId;
	public Long getItemId() {
		return itemId;
	}
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
    
    
}
