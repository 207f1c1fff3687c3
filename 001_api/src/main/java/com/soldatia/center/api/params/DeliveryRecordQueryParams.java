/*
 * Adds a merchant id and an end time for record creation to the paging fields inherited from
 * PageQueryParams.
 */
package com.soldatia.center.api.params;

import java.util.Date;

public class DeliveryRecordQueryParams extends PageQueryParams {

    //商家ID
    private Long merchantId;
    //结束时间
    private Date gmtCreateEnd;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Date getGmtCreateEnd() {
        return gmtCreateEnd;
    }

    public void setGmtCreateEnd(Date gmtCreateEnd) {
        this.gmtCreateEnd = gmtCreateEnd;
    }
}
