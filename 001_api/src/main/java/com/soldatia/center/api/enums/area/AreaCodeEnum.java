/*
 * Maps the two-digit province prefix of an area code to a province constant, and ties each
 * province constant to one constant of its own per-province enum, held as an AreaCodeEnumerable. A
 * caller first finds the province with getByCode, then reaches that province's own codes through
 * getAreaCodeEnumerable. Loading this enum initializes all 31 per-province enums, because each
 * constant's argument reads their values.
 */
package com.soldatia.center.api.enums.area;

import com.soldatia.center.api.enums.area.code.AreaCodeAHEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeBJEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeCQEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeFJEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeGDEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeGSEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeGUZEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeGXEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeHANEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeHBEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeHLJEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeHNEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeHUBEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeHUNEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeJNEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeJSEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeJXEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeLNEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeNMGEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeNXEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeQHEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeSCEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeSDEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeSHEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeSHXEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeSXEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeTJEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeXJEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeXZEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeYNEnum;
import com.soldatia.center.api.enums.area.code.AreaCodeZJEnum;

/**
 * The province part (the first two digits) of an area code, with the enum that knows every area
 * code of that province.
 */
public enum AreaCodeEnum {

    /**
     * Each argument is the first constant of a province enum, so every such enum must declare at
     * least one constant; an empty one would throw ArrayIndexOutOfBoundsException during
     * initialization, and this whole enum would then fail to load.
     */
    BJ("11", AreaCodeBJEnum.values()[0]),
    TJ("12", AreaCodeTJEnum.values()[0]),
    HB("13", AreaCodeHBEnum.values()[0]),
    SX("14", AreaCodeSXEnum.values()[0]),
    NMG("15", AreaCodeNMGEnum.values()[0]),
    LN("21", AreaCodeLNEnum.values()[0]),
    JN("22", AreaCodeJNEnum.values()[0]),
    HLJ("23", AreaCodeHLJEnum.values()[0]),
    SH("31", AreaCodeSHEnum.values()[0]),
    JS("32", AreaCodeJSEnum.values()[0]),
    ZJ("33", AreaCodeZJEnum.values()[0]),
    AH("34", AreaCodeAHEnum.values()[0]),
    FJ("35", AreaCodeFJEnum.values()[0]),
    JX("36", AreaCodeJXEnum.values()[0]),
    SD("37", AreaCodeSDEnum.values()[0]),
    HN("41", AreaCodeHNEnum.values()[0]),
    HUB("42", AreaCodeHUBEnum.values()[0]),
    HUN("43", AreaCodeHUNEnum.values()[0]),
    GD("44", AreaCodeGDEnum.values()[0]),
    GX("45", AreaCodeGXEnum.values()[0]),
    HAN("46", AreaCodeHANEnum.values()[0]),
    CQ("50", AreaCodeCQEnum.values()[0]),
    SC("51", AreaCodeSCEnum.values()[0]),
    GUZ("52", AreaCodeGUZEnum.values()[0]),
    YN("53", AreaCodeYNEnum.values()[0]),
    XZ("54", AreaCodeXZEnum.values()[0]),
    SHX("61", AreaCodeSHXEnum.values()[0]),
    GS("62", AreaCodeGSEnum.values()[0]),
    QH("63", AreaCodeQHEnum.values()[0]),
    NX("64", AreaCodeNXEnum.values()[0]),
    XJ("65", AreaCodeXJEnum.values()[0]);

    private final String code;
    /**
     * Typed by the interface, so one field can hold a constant from any of the 31 province enums.
     */
    private final AreaCodeEnumerable areaCodeEnumerable;

    AreaCodeEnum(String code, AreaCodeEnumerable areaCodeEnumerable) {
        this.code = code;
        this.areaCodeEnumerable = areaCodeEnumerable;
    }

    public String getCode() {
        return code;
    }

    public AreaCodeEnumerable getAreaCodeEnumerable() {
        return areaCodeEnumerable;
    }

    /** The province of a two-digit code, or null for an unknown code. */
    public static AreaCodeEnum getByCode(String code) {
        // Linear scan over the 31 constants. The whole string must match, so a full area code such
        // as "440300" must be cut to "44" first; passed whole, it returns null.
        for (AreaCodeEnum e : values()) {
            // equals is called on the constant's own code, so a null argument gives false rather
            // than an exception, and the method then returns null.
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
