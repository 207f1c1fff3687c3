/*
 * Paging query filter that adds domain status, name and type criteria.
 */
package com.soldatia.center.api.params.domain;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Generated equals and hashCode skip the inherited paging fields.
 */
@Setter
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class DomainQueryParam extends PageQueryParams {
	private Integer domainStatus;
	private String domainName;
	private Integer domainType;
}
