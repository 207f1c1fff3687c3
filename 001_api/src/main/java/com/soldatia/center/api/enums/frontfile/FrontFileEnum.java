/*
 * Catalogues front-end file keys, each tied to a page usage type number from
 * ComponentUsageTypeEnum and a Chinese description. The static helpers scan values() on every
 * call, so their results follow declaration order and pick up any constant added here.
 */
package com.soldatia.center.api.enums.frontfile;

import com.soldatia.center.api.enums.component.ComponentUsageTypeEnum;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum FrontFileEnum {

    COMPONENT_PAGE_MAIN_JS("component.page.main.js", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页mainJs"),
    COMPONENT_PAGE_VENDOR_JS("component.page.vendor.js", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页vendorJs"),
    COMPONENT_PAGE_BASE_CSS("component.page.base.css", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页baseCss"),
    /**
     * These three keys have the same usage type and descriptions as the three above, so a lookup
     * by that type returns both sets.
     */
    COMPONENT_PAGE_MAIN_JS_1("page.next.main.js", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页mainJs"),
    COMPONENT_PAGE_VENDOR_JS_1("page.next.vender.js", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页vendorJs"),
    COMPONENT_PAGE_BASE_CSS_1("page.next.base.css", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页baseCss"),
    COMPONENT_PAGE_BASE_COLLECTION_CSS("component.page.base.collection.css", ComponentUsageTypeEnum.COLLECTION_PAGE.getNum(),
            "集合页baseCss"),
    COMPONENT_PAGE_COLLECTION_MAIN_JS("component.page.collection.main.js", ComponentUsageTypeEnum.COLLECTION_PAGE.getNum(),
            "集合页mainJs"),
    COMPONENT_PAGE_COLLECTION_VENDOR_JS("component.page.collection.vendor.js", ComponentUsageTypeEnum.COLLECTION_PAGE.getNum(),
            "集合页vendorJs");

    private String fileKey;
    private int type;
    private String fileDesc;

    FrontFileEnum(String fileKey, int type, String fileDesc) {
        this.fileKey = fileKey;
        this.type = type;
        this.fileDesc = fileDesc;
    }

    /**
     * Returns false for null or empty input without scanning. Otherwise it returns true only on an
     * exact, case-sensitive match, so "page.next.base.css" is legal but "PAGE.NEXT.BASE.CSS" is
     * not.
     */
    public static boolean isFileKeyLegal(String fileKey) {
        if (fileKey == null || fileKey.isEmpty()) {
            return false;
        }

        return Stream.of(FrontFileEnum.values()).map(FrontFileEnum::getFileKey)
                .anyMatch(temp -> Objects.equals(temp, fileKey));
    }

    /**
     * Collects the keys whose type equals the argument, in declaration order. The ITEM_DEATIL type
     * yields six keys, COLLECTION_PAGE yields three, and any other number yields an empty list.
     */
    public static List<String> getFileKeysByType(int type) {
        return Stream.of(FrontFileEnum.values())
                .filter(temp -> type == temp.getType())
                .map(FrontFileEnum::getFileKey).collect(Collectors.toList());
    }

    public static List<String> getAllFileKeys() {
        return Stream.of(FrontFileEnum.values()).map(FrontFileEnum::getFileKey).collect(Collectors.toList());
    }

    public String getFileKey() {
        return fileKey;
    }

    public int getType() {
        return type;
    }

    public String getFileDesc() {
        return fileDesc;
    }
}
