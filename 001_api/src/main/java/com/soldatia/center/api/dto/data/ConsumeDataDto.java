/*
 * Holds one row of advertising consumption and order-funnel figures for a date, as a serializable
 * bean with no logic of its own. Counts are boxed Integer fields, so each stays null until its
 * setter is called, and readers must check for null before unboxing. The three ratio fields, click
 * depth, conversion rate and receipt rate, are Strings, so whatever fills them decides their
 * format, and this class never recomputes them from the counts.
 */
package com.soldatia.center.api.dto.data;

import java.io.Serializable;

/**
 * 消耗数据
 * */
public class ConsumeDataDto implements Serializable {

    // 当前时间
    private String curDate;

    // 总消耗
    private Integer consumeTotal;

    // 投放广告数
    private Integer launchCount;

    // 访问数
    private Integer clickCount;

    // 访问深度
    private String clickPer;

    // 下单总数
    private Integer orderCount;

    // 转换率
    private String conPer;

    // 快递发出
    private Integer postNum;

    // 签收订单
    private Integer receiveNum;

    // 签收率
    private String receivePer;

    public String getCurDate() {
        return curDate;
    }

    /**
     * The date is a plain String with no parsing or validation, so its format is set by the
     * caller, and sorting rows by it compares text, not dates.
     */
    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public Integer getConsumeTotal() {
        return consumeTotal;
    }

    public void setConsumeTotal(Integer consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public Integer getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(Integer launchCount) {
        this.launchCount = launchCount;
    }

    public Integer getClickCount() {
        return clickCount;
    }

    public void setClickCount(Integer clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickPer() {
        return clickPer;
    }

    public void setClickPer(String clickPer) {
        this.clickPer = clickPer;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public String getConPer() {
        return conPer;
    }

    public void setConPer(String conPer) {
        this.conPer = conPer;
    }

    public Integer getPostNum() {
        return postNum;
    }

    public void setPostNum(Integer postNum) {
        this.postNum = postNum;
    }

    public Integer getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(Integer receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getReceivePer() {
        return receivePer;
    }

    public void setReceivePer(String receivePer) {
        this.receivePer = receivePer;
    }
}
