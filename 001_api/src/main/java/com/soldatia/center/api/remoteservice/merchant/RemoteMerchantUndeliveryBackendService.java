/*
 * Declares remote access to merchant undelivery records: a paged query and an unpaged query that
 * share MerchantUndeliveryQueryParams, a bulk delete by a list of ids, and a bulk insert from a
 * list of DTOs. Both write methods report the outcome as a Boolean.
 */
package com.soldatia.center.api.remoteservice.merchant;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.merchant.MerchantUndeliveryDto;
import com.soldatia.center.api.params.merchant.MerchantUndeliveryQueryParams;

import java.util.List;

/**
 * find4Page wraps its results in a PagenationDto, while findByParams returns them as a plain list.
 */
@AdvancedFeignClient
public interface RemoteMerchantUndeliveryBackendService {

    /**
     * 分页查询
     * @param queryParams
     * @return
     */
    PagenationDto<MerchantUndeliveryDto> find4Page(MerchantUndeliveryQueryParams queryParams);

    /**
     *
     * @param queryParams
     * @return
     */
    List<MerchantUndeliveryDto> findByParams(MerchantUndeliveryQueryParams queryParams);

    /**
     *  router层按照商家拆分删除操作
     * @param ids
     * @return
     */
    Boolean deleteByIds(List<Long> ids);

    /**
     * router层分库数据批量插入操作
     *
     * @param undeliveryDtos
     * @return
     */
    Boolean batchInsert(List<MerchantUndeliveryDto> undeliveryDtos);
}
