package com.soldatia.center.common.util;

import com.soldatia.center.api.enums.finance.FinanceOptTypeEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Serial numbers of finance detail rows: the operation's code, the account type's code, the time
 * to the millisecond, the owner's id and four random digits, e.g. CZ1201801021530450001234567.
 */
public final class BaiqiSerialUtil {

    private BaiqiSerialUtil() {
    }

    public static String getSerialNo(FinanceOptTypeEnum optType, FinanceTypeEnum financeType, Long relationId) {
        return optType.getCode() + financeType.getCode() + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
                + relationId + String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
    }

    /**
     * The serial of an owner's ad cost of one day: the operation's code, the account type's code,
     * the day and the owner's id, so that each day's cost has one detail row.
     */
    public static String getAdCostSerialNo(FinanceOptTypeEnum optType, FinanceTypeEnum financeType, Long relationId, Date date) {
        return optType.getCode() + financeType.getCode() + new SimpleDateFormat("yyyyMMdd").format(date) + relationId;
    }
}
