/*
 * Enumerates ten after-sale operation kinds with Integer codes 1 to 10 and descriptions, and maps
 * a code back to its constant.
 */
package com.soldatia.center.api.enums.order;

public enum AfterSaleOperateTypeEnum {

    START(1,"发起售后"),
    REFUND_AND_PRODUCT(2,"发起退货退款"),
    REVERT_REFUND(3,"撤销退款"),
    PAY_AGAIN(4,"重新打款"),
    CONFIRM_REFUND_SUCCESS(5,"确认退款成功"),
    AGREE(6,"同意退货退款申请"),
    CONFIRM_RECEIVE(7,"确认收货"),
    HAVE_MONEY(8,"已打款"),
    REJECT_REFUND(9,"拒绝退款"),
    MODIFY(10,"修改售后");

    private Integer type;

    private String desc;

    /**
     * Scans values() comparing with equals, so a null or unknown code such as 99 matches nothing
     * and falls back to START rather than returning null.
     */
    public static AfterSaleOperateTypeEnum getByType(Integer type){
        for (AfterSaleOperateTypeEnum sale : AfterSaleOperateTypeEnum.values()) {
            if (sale.getType().equals(type)) {
                return sale;
            }
        }
        return START;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    private AfterSaleOperateTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

}
