/*
 * Catalogues the page components of two page kinds, giving each a numeric id, a code string, a
 * display label, a required flag, a base category and the page kind it belongs to. The static
 * lookups scan values() in declaration order: getByNum resolves a stored number back to a
 * constant, while getByUsageType and fetchNecessaryComponent filter by page kind, the latter also
 * keeping only required entries.
 */
package com.soldatia.center.api.enums.component;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 组件 分类
 */
public enum ComponentTypeEnum {

    /**
     * 商详页使用组件 START
     */
    //商详页基础组件 START
    ORDER_FORM(1, "ORDER_FORM", "表单", true, ComponentBaseTypeEnum.ITEM_BASIC, ComponentUsageTypeEnum.ITEM_DEATIL),
    // 下单按钮
    ORDER_BUTTON(2, "ORDER_BUTTON", "按钮", true, ComponentBaseTypeEnum.ITEM_BASIC, ComponentUsageTypeEnum.ITEM_DEATIL),
    //商详页基础组件 END

    //商详页氛围组件 START
    ITEM_DETAIL(3, "ITEM_DETAIL", "商品详情", false, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    /**
     * Numeric ids are not contiguous: 4 and 6 to 9 are unused, so getByNum(4) returns null. This
     * row's desc is also shared with BANNER, so desc cannot serve as a key.
     */
    SLIDE_SHOW(5, "SLIDE_SHOW", "轮播图", false, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    VIDEO(50, "VIDEO", "视频", false, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    SALE_COMPONENT(51, "SALE_COMPONENT", "营销组件", false, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    //商详页氛围组件 END
    /**
     * 商详页使用组件 END
     */

    /**
     * 活动集合页使用组件 START
     */
    ITEM_LIST(10, "ITEM_LIST", "商品列表", false, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    /**
     * 公用组件 START
     */
    BANNER(11, "BANNER", "轮播图", false, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    WAIST_SEAL(12, "WAIST_SEAL", "图片", false, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    /**
     * 公用组件 END
     */

    /**
     * 促销组件 START
     */
    COLLECTION_BUOY(13, "COLLECTION_BUOY", "浮标", false, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    SHOW_ADVERT(14, "SHOW_ADVERT", "展示广告", false, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    COLLECTION_MARQUEE(15, "COLLECTION_MARQUEE", "跑马灯", false, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    COUNT_DOWN(16, "COUNT_DOWN", "倒计时", false, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    /**
     * 促销组件 END
     */
    /**
     * 活动集合页使用组件 END
     */

    ;

    /**
     * In every row here, code repeats the constant's own name.
     */
    private String code;

    private String desc;

    private Integer num;

    private Boolean required;

    /**
     * This is null for every collection-page row, so callers of getBaseType must handle null.
     */
    private ComponentBaseTypeEnum baseType;

    private ComponentUsageTypeEnum usageType;

    ComponentTypeEnum(Integer num, String code, String desc, Boolean required, ComponentBaseTypeEnum baseType, ComponentUsageTypeEnum usageType) {
        this.code = code;
        this.desc = desc;
        this.num = num;
        this.required = required;
        this.baseType = baseType;
        this.usageType = usageType;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getNum() {
        return num;
    }

    public Boolean getRequired() {
        return required;
    }

    public ComponentBaseTypeEnum getBaseType() {
        return baseType;
    }

    public ComponentUsageTypeEnum getUsageType() {
        return usageType;
    }

    public static ComponentTypeEnum getByNum(Integer num){
        if(num == null) {
            return null;
        }
        // Ids are unique across rows, so at most one constant matches, and findFirst still returns
        // it on the parallel stream. For example, 50 gives VIDEO and 7 gives null.
        return Stream.of(ComponentTypeEnum.values()).parallel().filter(e -> e.getNum().equals(num)).findFirst().orElse(null);
    }

    public static List<ComponentTypeEnum> fetchNecessaryComponent(ComponentUsageTypeEnum usageType) {
        // Keeps rows whose page kind equals the argument and whose required flag is true; with
        // ITEM_DEATIL that is ORDER_FORM and ORDER_BUTTON. A null argument gives an empty list,
        // because every row's usageType is set and equals(null) is false.
        List<ComponentTypeEnum> list = Stream.of(ComponentTypeEnum.values()).filter(e -> e.getUsageType().equals(usageType) && e.getRequired()).collect(Collectors.toList());
        return list;
    }

    public static List<ComponentTypeEnum> getByUsageType(ComponentUsageTypeEnum usageType) {
        List<ComponentTypeEnum> list = Stream.of(ComponentTypeEnum.values()).filter(e -> e.getUsageType().equals(usageType)).collect(Collectors.toList());
        return list;
    }

}
