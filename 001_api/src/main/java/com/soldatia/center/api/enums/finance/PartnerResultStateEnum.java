package com.soldatia.center.api.enums.finance;

/**
 * The outcome of a call to a partner's allocation: succeeded, failed, or ended in an exception or
 * timeout (not known).
 */
public enum PartnerResultStateEnum {

    SUCCEED,
    FAILED,
    EXCEPTION
}
