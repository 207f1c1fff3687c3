/*
 * Holds a checked value and a hit count for each BlackListEnum type. isHit turns one type's count
 * into a yes or no answer.
 */
package com.soldatia.center.api.dto.blackList;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.enums.BlackListEnum;

import java.util.Map;

public class BlacklistCheckDto extends BaseDto {

    private static final long serialVersionUID = 1354662600104662141L;

    private String bkValue;

    private Map<BlackListEnum,Long> bkTypeMap;



    /**
     * Returns true only when the map exists and holds a count above zero for the type. For
     * example, a count of 3 gives true, while 0, a missing key or a null map gives false.
     */
    public boolean isHit(BlackListEnum blackListType) {
        if(bkTypeMap == null) {
            return false;
        }
        Long count = bkTypeMap.get(blackListType);
        return count != null && count > 0;
    }


    public void setBkTypeMap(Map<BlackListEnum, Long> bkTypeMap) {
        this.bkTypeMap = bkTypeMap;
    }

    public Map<BlackListEnum, Long> getBkTypeMap() {
        return bkTypeMap;
    }

    public String getBkValue() {
        return bkValue;
    }

    public void setBkValue(String bkValue) {
        this.bkValue = bkValue;
    }
}
