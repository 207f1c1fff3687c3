package com.soldatia.center.api.enums.component;

/**
 * Where a component is used: the item detail page or the collection page.
 */
public enum ComponentUsageTypeEnum {

    ITEM_DEATIL(1),
    COLLECTION_PAGE(2);

    private int num;

    ComponentUsageTypeEnum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
