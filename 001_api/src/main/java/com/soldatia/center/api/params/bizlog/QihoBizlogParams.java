/*
 * Page query parameters that add a single optional business-type filter to those inherited from
 * PageQueryParams.
 */
package com.soldatia.center.api.params.bizlog;

import com.soldatia.center.api.params.PageQueryParams;

public class QihoBizlogParams extends PageQueryParams {

    private static final long serialVersionUID = 6058391329250194004L;
    /**
     * 业务类型
     */
    private Integer bizType;



    /**
     * Returns null when no business type was set.
     */
    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }


}
