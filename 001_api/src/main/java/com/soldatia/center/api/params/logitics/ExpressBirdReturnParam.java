package com.soldatia.center.api.params.logitics;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * The answer to the express bird's status push: the business id, when it was handled, whether it
 * was and why not.
 */
@Data
public class ExpressBirdReturnParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private Date updateTime;

    private boolean success;

    private String reason;
}
