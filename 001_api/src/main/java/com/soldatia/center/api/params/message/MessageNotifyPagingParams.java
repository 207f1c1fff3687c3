package com.soldatia.center.api.params.message;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The notices that are not deleted, of the given status (any without one).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageNotifyPagingParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Integer status;
}
