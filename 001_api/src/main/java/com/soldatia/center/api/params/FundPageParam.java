package com.soldatia.center.api.params;

import java.io.Serializable;

import lombok.Data;

/**
 * Filters of the fund orders to go through page by page: the kind, the status, and the id after
 * which the next page starts.
 */
@Data
public class FundPageParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bizType;
    private String fundStatus;
    private Long minId;
}
