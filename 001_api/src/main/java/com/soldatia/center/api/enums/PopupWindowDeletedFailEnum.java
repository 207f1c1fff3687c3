/*
 * Delete-failure reasons for popup windows, each a negative integer code with a message; getByCode
 * maps a code back to its reason.
 */
package com.soldatia.center.api.enums;

import java.util.ArrayList;
import java.util.List;

public enum  PopupWindowDeletedFailEnum {
    IDS_IS_NULL (-1,"参数错误"),
    DATA_IS_NULL(-2,"查询结果为空"),
    POPUP_WINDOW_STATUS_ON(-3,"该弹窗为开启状态，无法删除。");

    private Integer code;
    private String desc;

    PopupWindowDeletedFailEnum(Integer code,String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Matches by int value; unknown codes return null, and a null code throws NullPointerException
     * when unboxed.
     */
    public static  PopupWindowDeletedFailEnum getByCode(Integer code){
        for(PopupWindowDeletedFailEnum it : PopupWindowDeletedFailEnum.values()){
            if(code.intValue() == it.getCode().intValue()){
                return it;
            }
        }
        return null;
    }

    /**
     * Returns a fresh list in declaration order: [-1, -2, -3].
     */
    public static List<Integer> getCodeList(){
        List<Integer> codeList = new ArrayList<>();
        for(PopupWindowDeletedFailEnum it : PopupWindowDeletedFailEnum.values()){
            codeList.add(it.code);
        }
        return codeList;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
