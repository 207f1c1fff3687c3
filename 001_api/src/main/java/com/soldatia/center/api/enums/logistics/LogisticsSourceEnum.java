/*
 * Lists the places a logistics update can come from, each pairing a numeric code with a Chinese
 * label. The codes group by range: 11 to 16 are merchant-backend actions, 31 to 35 manager-backend
 * actions and 51 to 57 open-interface or open-platform actions, with 1, 3 and 5 as the broader
 * channels.
 */
package com.soldatia.center.api.enums.logistics;

public enum LogisticsSourceEnum {

    BAIQI_MERCHANT_BACKEND(1,"百奇商家后台"),
    BAIQI_MANAGER_BACKEND(3,"推啊百奇后台"),
    BAIQI_OPEN_ORDER_BACKEND(5,"API M9"),
    MERCHANT_BATCH_PROCESS_ORDER(11,"百奇商家后台-全部订单-批量更新订单状态"),
    MERCHANT_ORDER_CONFIRM(12,"百奇商家后台-单条上传物流单号"),
    MERCHANT_ORDER_UPDATE(13,"百奇商家后台-单条更新物流单号"),
    MERCHANT_BATCH_ORDER_CONFIRM(14,"百奇商家后台-待付款、已取消、待发货模块批量上传物流单号"),
    MERCHANT_BATCH_ORDER_UPDATE(15,"百奇商家后台-已发货订单-批量更新物流"),
    MERCHANT_OPEN_BATCH_RESOLVE_ORDER(16,"百奇商家后台-/deliveryOrder/resolveErpOrder"),
    MANAGER_ORDER_CONFIRM(31,"推啊百奇后台-订单-全部订单-上传物流单号"),
    MANAGER_ORDER_UPDATE(32,"推啊百奇后台-订单-全部订单-更新物流"),
    MANAGER_BATCH_ORDER_CONFIRM(33,"推啊百奇后台-订单-全部订单-批量物流操作-批量确认发货"),
    MANAGER_BATCH_ORDER_UPDATE(34,"推啊百奇后台-订单-全部订单-批量物流操作-批量更新物流"),
    MANAGER_BATCH_PROCESS_ORDER(35,"推啊百奇后台-订单-全部订单-批量物流操作-批量更新订单状态"),
    OPEN_BATCH_RESOLVE_ORDER(51,"推啊百奇后台-/openOrder/batchResolveOrder"),
    OPEN_BATCH_UPDATE_ORDER(52,"推啊百奇后台-/openOrder/batchUpdateOrder"),
    OPEN_RESOLVE_ERP_ORDER(53,"推啊百奇后台-/openOrder/resolveErpOrder"),
    OPEN_UPDATE_ERP_ORDER(54,"推啊百奇后台-/openOrder/updateErpOrder"),
    OPEN_UPDATE_ORDER_STATUS(55,"推啊百奇后台-/openOrder/updateOrderStatus"),
    OPEN_BATCH_UPDATE_ORDER_STATUS(56,"推啊百奇后台-/openOrder/batch/updateOrderStatus"),
    MERCHANT_OPEN_API_CALLBACK(57,"百奇商家开放平台-订单状态回传接口");

    /**
     * Every constant passes an integer literal, so num is never null and the unboxing in getNum
     * cannot throw.
     */
    LogisticsSourceEnum(Integer num, String name) {
        this.num = num;
        this.name = name;
    }

    private Integer num;
    private String name;

    public int getNum() {
        return num;
    }

    /**
     * Each constant is a single shared instance, so calling a setter changes the code or label
     * that every caller in the JVM sees from then on.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
