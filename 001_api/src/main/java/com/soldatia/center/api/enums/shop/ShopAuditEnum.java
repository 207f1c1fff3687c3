/*
 * Names shop audit types by a Chinese label; the single constant marks a shop qualification audit.
 */
package com.soldatia.center.api.enums.shop;

public enum ShopAuditEnum {

    SHOP_QUALIFICATION_AUDIT("店铺资质审核");

    private String auditType;

    ShopAuditEnum(String auditType){
        this.auditType = auditType;
    }

    public String getAuditType() {
        return auditType;
    }
}
