/*
 * Enumerates merchant link types by numeric code, with a lookup from code to constant.
 */
package com.soldatia.center.api.enums.merchant;

import java.util.stream.Stream;

/**
 * 链接类型
 * <pre>
 *  1:推啊
 * </pre>
 */
public enum BaiqiMerchantLinkTypeEnum {
    TUI_A(1, "推啊");
    private int type;
    private String desc;

    BaiqiMerchantLinkTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
    public static BaiqiMerchantLinkTypeEnum findByType(Integer type){
        // The null check must come first because the comparison below unboxes the Integer;
        // findByType(1) gives TUI_A and any other number gives null.
        if(type==null) return null;
        return Stream.of(BaiqiMerchantLinkTypeEnum.values()).filter(e->e.getType()==type).findFirst().orElse(null);
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
