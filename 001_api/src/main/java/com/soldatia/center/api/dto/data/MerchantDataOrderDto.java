/*
 * Counts a merchant's orders by state, all, pending, awaiting shipment, shipped, closed and signed
 * for, in six primitive int fields that read 0 until set. equals, hashCode and toString each use
 * all six counts in the same order, so a new field has to be added to all three to keep equal
 * objects hashing alike.
 */
package com.soldatia.center.api.dto.data;

import java.io.Serializable;

public class MerchantDataOrderDto implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable across builds while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -7987522809277897144L;

    // 全部
    private int total;
    // 待处理
    private int toAuditNum;
    // 待发货
    private int toSendNum;
    // 已发货
    private int sendedNum;
    // 已关闭
    private int closedNum;
    // 已签收
    private int endedNum;

    public int getTotal() {
        return total;
    }

    public int getToAuditNum() {
        return toAuditNum;
    }

    public int getToSendNum() {
        return toSendNum;
    }

    public int getSendedNum() {
        return sendedNum;
    }

    public int getClosedNum() {
        return closedNum;
    }

    public int getEndedNum() {
        return endedNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setToAuditNum(int toAuditNum) {
        this.toAuditNum = toAuditNum;
    }

    public void setToSendNum(int toSendNum) {
        this.toSendNum = toSendNum;
    }

    public void setSendedNum(int sendedNum) {
        this.sendedNum = sendedNum;
    }

    public void setClosedNum(int closedNum) {
        this.closedNum = closedNum;
    }

    public void setEndedNum(int endedNum) {
        this.endedNum = endedNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MerchantDataOrderDto)) return false;
        MerchantDataOrderDto other = (MerchantDataOrderDto)o;
        // As in the other count classes, canEqual is asked of the other object so a subclass
        // overriding it can decline equality in both directions.
        if (!other.canEqual(this)) return false;
        if (this.getTotal() != other.getTotal()) return false;
        if (this.getToAuditNum() != other.getToAuditNum()) return false;
        if (this.getToSendNum() != other.getToSendNum()) return false;
        if (this.getSendedNum() != other.getSendedNum()) return false;
        if (this.getClosedNum() != other.getClosedNum()) return false;
        if (this.getEndedNum() != other.getEndedNum()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MerchantDataOrderDto;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Hash example with total 1 and every other count 0: 1 times 59 plus 1 gives 60, then five
        // more multiplications by 59 give 3540, 208860, 12322740, 727041660 and 42895457940, which
        // wraps in int to -54215020.
        result = result * PRIME + this.getTotal();
        result = result * PRIME + this.getToAuditNum();
        result = result * PRIME + this.getToSendNum();
        result = result * PRIME + this.getSendedNum();
        result = result * PRIME + this.getClosedNum();
        result = result * PRIME + this.getEndedNum();
        return result;
    }

    @Override
    public String toString() {
        return "MerchantDataOrderDto(total=" + this.getTotal() + ", toAuditNum=" + this.getToAuditNum() + ", toSendNum=" + this.getToSendNum() + ", sendedNum=" + this.getSendedNum() + ", closedNum=" + this.getClosedNum() + ", endedNum=" + this.getEndedNum() + ")";
    }
}
