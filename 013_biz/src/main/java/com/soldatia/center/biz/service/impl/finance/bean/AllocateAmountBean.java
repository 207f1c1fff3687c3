/*
 * Holds two nullable Long ids, agentFinanceId and merchantFinanceId, as a mutable value object
 * whose equals, hashCode and toString are all built from both ids, so two beans with the same pair
 * behave as the same key in maps and sets.
 */
package com.soldatia.center.biz.service.impl.finance.bean;

import java.util.Objects;

public class AllocateAmountBean {

    private Long agentFinanceId;

    private Long merchantFinanceId;

    public Long getAgentFinanceId() {
        return agentFinanceId;
    }

    public void setAgentFinanceId(Long agentFinanceId) {
        this.agentFinanceId = agentFinanceId;
    }

    public Long getMerchantFinanceId() {
        return merchantFinanceId;
    }

    public void setMerchantFinanceId(Long merchantFinanceId) {
        this.merchantFinanceId = merchantFinanceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // AllocateAmountBean; Objects.equals lets two null ids count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        AllocateAmountBean that = (AllocateAmountBean) o;
        return Objects.equals(agentFinanceId, that.agentFinanceId) &&
                Objects.equals(merchantFinanceId, that.merchantFinanceId);
    }

    @Override
    public int hashCode() {
        // The hash changes when either setter is called, so a bean should not be modified while it
        // sits in a hash-based collection.
        return Objects.hash(agentFinanceId, merchantFinanceId);
    }

    @Override
    public String toString() {
        return "AllocateAmountBean{" +
                "agentFinanceId=" + agentFinanceId +
                ", merchantFinanceId=" + merchantFinanceId +
                '}';
    }
}
