package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One page of a paged query, with the statistics of all the rows that match (not only the page's).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StatisticsPagenationDto<T, S> extends PagenationDto<T> {

    private static final long serialVersionUID = 1L;

    private S statistics;
}
