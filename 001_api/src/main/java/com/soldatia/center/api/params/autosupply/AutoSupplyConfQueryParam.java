/*
 * Holds a set of nullable filter values, each set through a plain setter and compared by value, so
 * two instances carrying the same filters are equal and hash alike. The equals, hashCode and
 * toString methods all read the six fields through their getters in the same order. A field added
 * here has to be added to all three, or equal objects could hash differently and be lost in
 * hash-based collections.
 */
package com.soldatia.center.api.params.autosupply;

import java.io.Serializable;
import java.util.List;

public class AutoSupplyConfQueryParam implements Serializable {
    private Long itemId;

    private String confName;
    private String modifier;

    private Integer confType;

    private Integer isDelete;

    /**
     * The time strings follow no format checked here, and equality on this list is
     * order-sensitive, so the same times in another order make two params unequal.
     */
    private List<String> pushStartTimeList;

    public Long getItemId() {
        return itemId;
    }

    public String getConfName() {
        return confName;
    }

    public String getModifier() {
        return modifier;
    }

    public Integer getConfType() {
        return confType;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public List<String> getPushStartTimeList() {
        return pushStartTimeList;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setConfType(Integer confType) {
        this.confType = confType;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in this object, including in its hashCode.
     */
    public void setPushStartTimeList(List<String> pushStartTimeList) {
        this.pushStartTimeList = pushStartTimeList;
    }

    /**
     * Compares the six fields one by one and returns false at the first mismatch; two nulls count
     * as equal, while null against a non-null value counts as different.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AutoSupplyConfQueryParam)) return false;
        final AutoSupplyConfQueryParam other = (AutoSupplyConfQueryParam) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // cannot end up equal to a plain instance in one direction only.
        if (!other.canEqual(this)) return false;
        final Object this$itemId = this.getItemId();
        final Object other$itemId = other.getItemId();
        if (this$itemId == null ? other$itemId != null : !this$itemId.equals(other$itemId)) return false;
        final Object this$confName = this.getConfName();
        final Object other$confName = other.getConfName();
        if (this$confName == null ? other$confName != null : !this$confName.equals(other$confName)) return false;
        final Object this$modifier = this.getModifier();
        final Object other$modifier = other.getModifier();
        if (this$modifier == null ? other$modifier != null : !this$modifier.equals(other$modifier)) return false;
        final Object this$confType = this.getConfType();
        final Object other$confType = other.getConfType();
        if (this$confType == null ? other$confType != null : !this$confType.equals(other$confType)) return false;
        final Object this$isDelete = this.getIsDelete();
        final Object other$isDelete = other.getIsDelete();
        if (this$isDelete == null ? other$isDelete != null : !this$isDelete.equals(other$isDelete)) return false;
        final Object this$pushStartTimeList = this.getPushStartTimeList();
        final Object other$pushStartTimeList = other.getPushStartTimeList();
        if (this$pushStartTimeList == null ? other$pushStartTimeList != null : !this$pushStartTimeList.equals(other$pushStartTimeList))
            return false;
        return true;
    }

    /**
     * Returns true for this type and any subclass; a subclass that adds fields would override this
     * to keep equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AutoSupplyConfQueryParam;
    }

    /**
     * Folds each field in as result*59 plus that field's hash, using 43 for null; with every field
     * null the running value goes 1, 102, 6061, 357642 and so on, and int overflow simply wraps.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $itemId = this.getItemId();
        result = result * PRIME + ($itemId == null ? 43 : $itemId.hashCode());
        final Object $confName = this.getConfName();
        result = result * PRIME + ($confName == null ? 43 : $confName.hashCode());
        final Object $modifier = this.getModifier();
        result = result * PRIME + ($modifier == null ? 43 : $modifier.hashCode());
        final Object $confType = this.getConfType();
        result = result * PRIME + ($confType == null ? 43 : $confType.hashCode());
        final Object $isDelete = this.getIsDelete();
        result = result * PRIME + ($isDelete == null ? 43 : $isDelete.hashCode());
        final Object $pushStartTimeList = this.getPushStartTimeList();
        result = result * PRIME + ($pushStartTimeList == null ? 43 : $pushStartTimeList.hashCode());
        return result;
    }

    /**
     * Null fields print as null and the list prints through its own toString, for example
     * pushStartTimeList=[a, b].
     */
    public String toString() {
        return "AutoSupplyConfQueryParam(itemId=" + this.getItemId() + ", confName=" + this.getConfName() + ", modifier=" + this.getModifier() + ", confType=" + this.getConfType() + ", isDelete=" + this.getIsDelete() + ", pushStartTimeList=" + this.getPushStartTimeList() + ")";
    }
}
