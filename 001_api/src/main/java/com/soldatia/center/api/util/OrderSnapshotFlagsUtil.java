/*
 * Reads one digit flag from a positional flag string.
 */
package com.soldatia.center.api.util;

import com.soldatia.center.api.enums.flag.OrderSnapshotFlagEnum;

import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public class OrderSnapshotFlagsUtil {

    public static Integer parseFlag(String flags, OrderSnapshotFlagEnum flagEnum){
        if(StringUtils.isBlank(flags) || Objects.isNull(flagEnum)){
            return null;
        }
        // Positions are 1-based: flags "0110" with pos 2 gives substring(1, 2) = "1", returning 1;
        // a non-digit character throws NumberFormatException.
        Integer flag = Integer.valueOf(flags.substring(flagEnum.getPos()-1, flagEnum.getPos()));
        return flag;
    }
}
