package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.domain.DomainDto;
import com.soldatia.center.api.params.domain.DomainQueryParam;

/**
 * Domain records. delete is keyed by a long id and returns an int, while isValid takes the domain
 * string itself.
 */
@AdvancedFeignClient
public interface RemoteDomainService {

    /**
     * 保存
     * @param domainDto
     * @return
     */
    boolean save(DomainDto domainDto);

    /**
     * 删除失效域名
     * @param id
     * @return
     */
    int delete(long id) ;

    /**
     * 分页查询
     * @param param
     * @return
     */
    PagenationDto<DomainDto> queryPage(DomainQueryParam param) ;

    /**
     * 验证是否失效
     * @param domain
     * @return
     */
    boolean isValid(String domain);

}
