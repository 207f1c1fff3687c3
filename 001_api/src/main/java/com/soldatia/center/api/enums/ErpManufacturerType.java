/*
 * Two constants with codes and descriptions, plus two code lookups that return different enum
 * types.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Collections2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public enum  ErpManufacturerType {
    /**
     * E店宝
     */
    EDB("EDB", "E店宝"),
    /**
     * 旺店通
     */
    WDT("WDT", "旺店通");


    private String code;
    private String desc;

    ErpManufacturerType(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans ErpTypeEnum's constants, not this enum's, and returns the first one with an equal
     * code, or null when none matches.
     */
    public static ErpTypeEnum getByCode(String code) {
        for (ErpTypeEnum enumVal : ErpTypeEnum.values()) {
            if (StringUtils.equals(code, enumVal.getCode())) {
                return enumVal;
            }
        }
        return null;
    }

    public static ErpManufacturerType getErpTypeByCode(String code) {
        // Collections2.filter gives a lazy filtered view that isEmpty and iterator().next() each
        // evaluate. The result is the first match, so "WDT" gives WDT, or null for an unknown
        // code.
        Collection<ErpManufacturerType> cols = Collections2.filter(Arrays.asList(values()), erpType -> Objects.equals(erpType.code, code));
        return cols.isEmpty() ? null : cols.iterator().next();
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
