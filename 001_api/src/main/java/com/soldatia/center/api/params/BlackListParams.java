package com.soldatia.center.api.params;

import com.soldatia.center.api.enums.QueryBlackListTypeEnum;

import lombok.Data;

/**
 * Paged query of the general blacklist; a null field does not filter.
 */
@Data
public class BlackListParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private QueryBlackListTypeEnum type;

    private String bkValue;
}
