/*
 * Pairs an enabled and a disabled status with the Integer values 1 and 0 and their labels, with a
 * lookup from value to constant.
 */
package com.soldatia.center.api.enums.page;

public enum CollItemStatusEnum {

    STATUS_ON(1,"启用"),
    STATUS_OFF(0,"禁用")
    ;
    private Integer value;
    private String desc;

    CollItemStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the constant whose value matches; null input, or a value matching neither constant,
     * gives null.
     */
    public static CollItemStatusEnum getByValue(Integer value){
        for (CollItemStatusEnum anEnum : CollItemStatusEnum.values()) {
            if(value == anEnum.getValue()){
                return anEnum;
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
