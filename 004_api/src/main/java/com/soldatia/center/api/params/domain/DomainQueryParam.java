/*
 * Carries a domain status code and a domain name as filters on top of PageQueryParams, not
 * NewPageQueryParams.
 */
package com.soldatia.center.api.params.domain;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;

@Data
public class DomainQueryParam extends PageQueryParams {

    /**
     * 域名状态
     */
    private Integer domainStatus;


    /**
     * 域名名称
     */
    private String domainName;


}
