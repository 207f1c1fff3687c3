/*
 * Fixed registry of front-end files for the component pages, each tying a file key to a page type
 * number taken from ComponentUsageTypeEnum and a description. Three files belong to the item
 * detail page and three to the collection page. The static helpers scan values() in declaration
 * order, so the lists they return follow the order in which the constants are written. One helper
 * checks a key, one filters keys by page type, and one lists all keys.
 */
package com.soldatia.center.api.enums.frontfile;

import com.soldatia.center.api.enums.component.ComponentUsageTypeEnum;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 前端文件枚举类
 */
public enum  FrontFileEnum {
    /**
     * 商品详情页
     */

    COMPONENT_PAGE_MAIN_JS("component.page.main.js", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页mainJs"),
    COMPONENT_PAGE_VENDOR_JS("component.page.vendor.js", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页vendorJs"),
    COMPONENT_PAGE_BASE_CSS("component.page.base.css", ComponentUsageTypeEnum.ITEM_DEATIL.getNum(), "商品详情页baseCss"),


    // 集合页
    COMPONENT_PAGE_BASE_COLLECTION_CSS("component.page.base.collection.css", ComponentUsageTypeEnum.COLLECTION_PAGE.getNum(), "集合页baseCss"),
    COMPONENT_PAGE_COLLECTION_MAIN_JS("component.page.collection.main.js", ComponentUsageTypeEnum.COLLECTION_PAGE.getNum(), "集合页mainJs"),
    COMPONENT_PAGE_COLLECTION_VENDOR_JS("component.page.collection.vendor.js", ComponentUsageTypeEnum.COLLECTION_PAGE.getNum(), "集合页vendorJs");

    private FrontFileEnum(String fileKey, int type, String fileDesc) {
        this.fileKey = fileKey;
        this.type = type;
        this.fileDesc = fileDesc;
    }

    /**
     * 文件key
     */
    private String fileKey;

    /**
     * 文件类型
     * @see ComponentUsageTypeEnum
     */
    private int type;

    /**
     * 文件描述
     */

    private String fileDesc;


    /**
     * 判断文件key是否合法
     * @param fileKey
     * @return
     */
    public static boolean isFileKeyLegal(String fileKey){
        if(fileKey == null || fileKey.isEmpty()){
            return false;
        }

        // The match is exact and case-sensitive through Objects.equals. For example,
        // "component.page.main.js" is legal but "Component.page.main.js" is not. Null and empty
        // keys have already returned false above.
        return Stream.of(FrontFileEnum.values()).map(FrontFileEnum::getFileKey).anyMatch(tempFileKey -> Objects.equals(tempFileKey, fileKey));
    }

    /**
     * 根据类型获取文件key列表
     * @param type
     * @return
     */
    public static List<String> getFileKeysByType(int type){
        // For the ITEM_DEATIL number this yields the main.js, vendor.js and base.css keys of the
        // detail page, in that order. A type that no constant carries gives an empty list, not
        // null.
        return Stream.of(FrontFileEnum.values()).filter(temp -> type == temp.getType()).map(FrontFileEnum::getFileKey).collect(Collectors.toList());
    }

    /**
     * 获取所有文件key列表
     */
    public static List<String> getAllFileKeys(){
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
