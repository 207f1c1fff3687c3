package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.domain.DomainDto;
import com.soldatia.center.api.params.domain.DomainQueryParam;

/**
 * delete takes a primitive long, so a null id cannot be passed. isValidByDomainNameAndType differs
 * from isValid only in also taking a type.
 */
@AdvancedFeignClient
public interface RemoteDomainService {
	/**
	 * 添加域名
	 *
	 * @param domainDto 域名
	 * @return boolean
	 */
	boolean save(DomainDto domainDto);


	/**
	 * 删除域名
	 *
	 * @param id 域名id
	 * @return int
	 */
	int delete(long id);


	/**
	 * 分页查询域名
	 *
	 * @param queryParam 分页查询对象
	 * @return pagenationDto
	 */
	PagenationDto<DomainDto> queryPage(DomainQueryParam queryParam);


	/**
	 * 判断域名在数据库是否存在并有效
	 *
	 * @param domainName 域名
	 * @return 结果
	 */
	boolean isValid(String domainName);


	/**
	 * 判断域名在数据库是否存在并有效
	 *
	 * @param domainName 域名
	 * @param type       类型
	 * @return 结果
	 */
	boolean isValidByDomainNameAndType(String domainName, Integer type);

}
