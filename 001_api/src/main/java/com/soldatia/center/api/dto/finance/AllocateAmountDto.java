/*
 * Bundles the parameters of one amount allocation: an agent and its finance record id, a merchant
 * and its finance record id, the amount, the operator and an advert id. Every field is a nullable
 * Long with no checks here, so which ones are required is decided by the code that reads it.
 */
package com.soldatia.center.api.dto.finance;

import java.io.Serializable;

public class AllocateAmountDto implements Serializable {

    private static final long serialVersionUID = 3658365626931431447L;

    private Long agentId;

    private Long agentFinanceId;

    private Long merchantId;

    private Long merchantFinanceId;

    /**
     * The amount is a whole-number Long with no unit stated in this class, so sender and receiver
     * must agree on it.
     */
    private Long amount;

    private Long operator;

    private Long advertId;

    public AllocateAmountDto() {
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public Long getAgentFinanceId() {
        return agentFinanceId;
    }

    public void setAgentFinanceId(Long agentFinanceId) {
        this.agentFinanceId = agentFinanceId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantFinanceId() {
        return merchantFinanceId;
    }

    public void setMerchantFinanceId(Long merchantFinanceId) {
        this.merchantFinanceId = merchantFinanceId;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getOperator() {
        return operator;
    }

    public void setOperator(Long operator) {
        this.operator = operator;
    }

    public Long getAdvertId() {
        return advertId;
    }

    public void setAdvertId(Long advertId) {
        this.advertId = advertId;
    }

    @Override
    public String toString() {
        // Every field is printed, nulls as "null", so a logged instance shows which ids were left
        // unset.
        return "AllocateAmountDto{" +
                "agentId=" + agentId +
                ", agentFinanceId=" + agentFinanceId +
                ", merchantId=" + merchantId +
                ", merchantFinanceId=" + merchantFinanceId +
                ", amount=" + amount +
                ", operator=" + operator +
                ", advertId=" + advertId +
                '}';
    }
}
