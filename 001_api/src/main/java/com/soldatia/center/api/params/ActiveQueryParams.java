package com.soldatia.center.api.params;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 活动分页查询条件; a null field does not filter
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ActiveQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String activeName;

    private String activeRule;
}
