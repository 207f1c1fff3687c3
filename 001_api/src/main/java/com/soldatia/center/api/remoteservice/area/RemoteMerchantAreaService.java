/*
 * Declares a Feign client for merchant area records: a batch save returning a Long, lookups by
 * item id or by id, a paged query and a delete, each declared to throw BizException.
 */
package com.soldatia.center.api.remoteservice.area;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.area.BatchSaveMerchantAreaDto;
import com.soldatia.center.api.dto.area.MerchantAreaDataDto;
import com.soldatia.center.api.dto.area.MerchantAreaDto;
import com.soldatia.center.api.dto.area.MerchantAreaQueryParam;

@AdvancedFeignClient
public interface RemoteMerchantAreaService {

    Long batchSaveMerchantArea(BatchSaveMerchantAreaDto batchSaveMerchantAreaDto) throws BizException;


    MerchantAreaDataDto getMerchantAreaByItemId(Long itemId) throws BizException;


    Boolean deleteMerchantArea(Long id) throws BizException;


    /**
     * Filter and paging criteria travel in MerchantAreaQueryParam, and matching rows come back
     * wrapped in PagenationDto.
     */
    PagenationDto<MerchantAreaDto> getListByQuery(MerchantAreaQueryParam merchantAreaQueryParam) throws BizException;


    MerchantAreaDto getById(Long id) throws BizException;
}
