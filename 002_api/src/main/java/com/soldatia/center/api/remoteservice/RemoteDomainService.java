/*
 * Declares the remote contract for domain configuration: one save call handles both create and
 * update and returns a boolean, delete takes a numeric id and returns an int, and paged lookup
 * returns a PagenationDto.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.domain.DomainDto;
import com.soldatia.center.api.params.domain.DomainQueryParam;

@AdvancedFeignClient
public interface RemoteDomainService {

    /**
     * 保存或修改
     * @param domainDto
     * @return
     */
    boolean save(DomainDto domainDto);

    /**
     * 删除域名配置
     * @param id
     * @return
     */
    int delete(long id);

    /**
     * 分页查询
     * @param domainQueryParam
     * @return
     */
    PagenationDto<DomainDto> queryPage(DomainQueryParam domainQueryParam);

}
