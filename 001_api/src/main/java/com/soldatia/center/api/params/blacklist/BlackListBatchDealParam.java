package com.soldatia.center.api.params.blacklist;

import java.io.Serializable;

import lombok.Data;

/**
 * One value of a batch added to the blacklist; the kind is given for the whole batch.
 */
@Data
public class BlackListBatchDealParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bkValue;
}
