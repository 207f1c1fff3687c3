/*
 * Counts goods by state (all, on sale, consigned, monitored) in four primitive int fields, and
 * gives them value semantics through equals, hashCode and toString. Because the fields are ints,
 * an unset count reads as 0, never null.
 */
package com.soldatia.center.api.dto.data;

import java.io.Serializable;

/**
 *  商品数据类
 * */
public class ItemDataDto implements Serializable{

    // 全部
    private int total;
    // 在售中
    private int onlineNum;
    // 委托销售
    private int toLineNum;
    // 监控中
    private int monitorNum;

    public int getTotal() {
        return total;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getToLineNum() {
        return toLineNum;
    }

    public int getMonitorNum() {
        return monitorNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setToLineNum(int toLineNum) {
        this.toLineNum = toLineNum;
    }

    public void setMonitorNum(int monitorNum) {
        this.monitorNum = monitorNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemDataDto)) return false;
        ItemDataDto other = (ItemDataDto)o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with a plain ItemDataDto, so equals stays symmetric.
        if (!other.canEqual(this)) return false;
        if (this.getTotal() != other.getTotal()) return false;
        if (this.getOnlineNum() != other.getOnlineNum()) return false;
        if (this.getToLineNum() != other.getToLineNum()) return false;
        if (this.getMonitorNum() != other.getMonitorNum()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ItemDataDto;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Each count is folded in by multiplying by 59 and adding, in int arithmetic that wraps
        // silently on overflow; with all four counts at 0 the result is 59 to the fourth power,
        // 12117361.
        result = result * PRIME + this.getTotal();
        result = result * PRIME + this.getOnlineNum();
        result = result * PRIME + this.getToLineNum();
        result = result * PRIME + this.getMonitorNum();
        return result;
    }

    @Override
    public String toString() {
        return "ItemDataDto(total=" + this.getTotal() + ", onlineNum=" + this.getOnlineNum() + ", toLineNum=" + this.getToLineNum() + ", monitorNum=" + this.getMonitorNum() + ")";
    }
}
