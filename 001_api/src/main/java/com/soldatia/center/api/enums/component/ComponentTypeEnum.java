/*
 * Lists the page components available to item-detail pages and collection pages, each carrying a
 * numeric id, a code, a label, a required flag, a base category and its page kind. getByNum turns
 * a stored id into a constant, getByUsageType returns one page kind's components, and
 * fetchNecessaryComponent narrows that to the required ones. All of them scan values(), so results
 * follow declaration order.
 */
package com.soldatia.center.api.enums.component;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum ComponentTypeEnum {
    ORDER_FORM(1, "ORDER_FORM", "表单", Boolean.TRUE, ComponentBaseTypeEnum.ITEM_BASIC, ComponentUsageTypeEnum.ITEM_DEATIL),
    ORDER_BUTTON(2, "ORDER_BUTTON", "按钮", Boolean.TRUE, ComponentBaseTypeEnum.ITEM_BASIC, ComponentUsageTypeEnum.ITEM_DEATIL),
    ITEM_DETAIL(3, "ITEM_DETAIL", "商品详情", Boolean.FALSE, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    SLIDE_SHOW(5, "SLIDE_SHOW", "轮播图", Boolean.FALSE, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    VIDEO(50, "VIDEO", "视频", Boolean.FALSE, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    SALE_COMPONENT(51, "SALE_COMPONENT", "营销组件", Boolean.FALSE, ComponentBaseTypeEnum.ITEM_ATMOSPHERE, ComponentUsageTypeEnum.ITEM_DEATIL),
    /**
     * This row is not required, so fetchNecessaryComponent(ITEM_DEATIL) still returns only
     * ORDER_FORM and ORDER_BUTTON, while getByUsageType(ITEM_DEATIL) returns all seven rows down
     * to this one.
     */
    GENERAL_PURPOSE_COMPONENT(52, "GENERAL_PURPOSE_COMPONENT", "通用组件", Boolean.FALSE, ComponentBaseTypeEnum.ITEM_BASIC, ComponentUsageTypeEnum.ITEM_DEATIL),

    // 合集页组件
    ITEM_LIST(10, "ITEM_LIST", "商品列表", Boolean.FALSE, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    /**
     * Collection-page rows carry a null baseType, so getBaseType callers must expect null for all
     * seven of them.
     */
    BANNER(11, "BANNER", "轮播图", Boolean.FALSE, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    WAIST_SEAL(12, "WAIST_SEAL", "图片", Boolean.FALSE, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    COLLECTION_BUOY(13, "COLLECTION_BUOY", "浮标", Boolean.FALSE, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    SHOW_ADVERT(14, "SHOW_ADVERT", "展示广告", Boolean.FALSE, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    COLLECTION_MARQUEE(15, "COLLECTION_MARQUEE", "跑马灯", Boolean.FALSE, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    COUNT_DOWN(16, "COUNT_DOWN", "倒计时", Boolean.FALSE, null, ComponentUsageTypeEnum.COLLECTION_PAGE),
    ;

    private String code;
    private String desc;
    /**
     * Ids are unique but not contiguous (1 to 3, 5, 10 to 16, 50 to 52); getByNum relies on that
     * uniqueness to return a single match.
     */
    private Integer num;
    private Boolean required;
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

    public static ComponentTypeEnum getByNum(Integer num) {
        if (num == null) {
            return null;
        }
        // findFirst keeps encounter order even on the parallel stream, so getByNum(16) returns
        // COUNT_DOWN and getByNum(4) returns null.
        return Stream.of(ComponentTypeEnum.values())
                .parallel()
                .filter(e -> e.getNum().equals(num))
                .findFirst()
                .orElse(null);
    }

    /**
     * Every row has a non-null usageType and required flag, so neither the equals call nor the
     * Boolean unboxing throws. A null argument yields an empty list.
     */
    public static List<ComponentTypeEnum> fetchNecessaryComponent(ComponentUsageTypeEnum usageType) {
        List<ComponentTypeEnum> list = Stream.of(ComponentTypeEnum.values())
                .filter(e -> e.getUsageType().equals(usageType) && e.getRequired())
                .collect(Collectors.toList());
        return list;
    }

    public static List<ComponentTypeEnum> getByUsageType(ComponentUsageTypeEnum usageType) {
        List<ComponentTypeEnum> list = Stream.of(ComponentTypeEnum.values())
                .filter(e -> e.getUsageType().equals(usageType))
                .collect(Collectors.toList());
        return list;
    }


}
