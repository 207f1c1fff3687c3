/*
 * Enabled or disabled status of a tab item, stored as 1 and 0, with getByValue mapping a stored
 * value back to its constant.
 */
package com.soldatia.center.api.enums;

public enum TabItemStatusEnum {
    STATUS_ON(1,"启用"),
    STATUS_OFF(0,"禁用");

    private Integer value;
    private String desc;

    TabItemStatusEnum(Integer value,String desc){
        this.value = value;
        this.desc = desc;
    }

    /**
     * A null value matches neither constant and returns null.
     */
    public static TabItemStatusEnum getByValue(Integer value){
        for(TabItemStatusEnum it : TabItemStatusEnum.values()){
            if(value == it.getValue()){
                return it;
            }
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
