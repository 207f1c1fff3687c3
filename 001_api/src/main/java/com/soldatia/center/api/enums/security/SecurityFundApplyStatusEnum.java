/*
 * Lists the approval stages of a security-fund application as codes 1 to 5, each with a Chinese
 * label.
 */
package com.soldatia.center.api.enums.security;

public enum SecurityFundApplyStatusEnum {

    /**
     * Codes 1 and 3 mark approvals in progress, and codes 2 and 4 mark the matching rejections.
     */
    FINANCE_ASSISTANT_APPROVING(1, "财务助理审批中"),

    FINANCE_ASSISTANT_APPROVE_REJECT(2, "财务助理审批拒绝"),

    FINANCE_MANAGER_APPROVING(3, "财务主管审批中"),

    FINANCE_MANAGER_APPROVE_REJECT(4, "财务主管审批拒绝"),

    FINISH(5, "完成");

    private Integer status;
    private String desc;

    SecurityFundApplyStatusEnum(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
