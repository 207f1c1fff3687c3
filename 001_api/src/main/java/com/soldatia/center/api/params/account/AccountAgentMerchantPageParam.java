/*
 * Paging query parameters inherited from PageQueryParams, narrowed by an account id and a relation
 * type.
 */
package com.soldatia.center.api.params.account;

import com.soldatia.center.api.params.PageQueryParams;

/**
 * Bundles both filters with the paging fields so findMerchantIdByAccountId can take them as a
 * single argument.
 */
public class AccountAgentMerchantPageParam extends PageQueryParams {
    /**
     * 账号id
     */
    private Long accountId;

    /**
     * 关联类型
     */
    private Integer relationType;


    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }
}
