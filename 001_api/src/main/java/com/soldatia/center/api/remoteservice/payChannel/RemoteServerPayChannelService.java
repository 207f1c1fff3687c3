/*
 * Declares the same four remote operations for server pay channel records: save, lookup by
 * merchant id, paged query and delete by id. The paged query reuses the page query parameter type
 * of the plain pay channel contract.
 */
package com.soldatia.center.api.remoteservice.payChannel;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.payChannel.ServerPayChannelDto;
import com.soldatia.center.api.params.PayChannelPageQueryParams;

/**
 * Because the paged query shares its parameter class with the other pay channel service, any
 * change to that class affects both remote contracts.
 */
@AdvancedFeignClient
public interface RemoteServerPayChannelService {

    /**
     * 新增保存payChannel
     *
     * @param serverPayChannel
     * @return
     */
    boolean save(ServerPayChannelDto serverPayChannel);

    /**
     * 通过商户号获取payChannel
     *
     * @param merchantId
     * @return
     */
    ServerPayChannelDto queryByMerchantId(Long merchantId);

    /**
     * 分页查询(只要商户号不为空，其他条件都可为空)
     *
     * @param payChannelPageQueryParams
     * @return
     */
    PagenationDto<ServerPayChannelDto> pageQuery(PayChannelPageQueryParams payChannelPageQueryParams);

    /**
     * 通过id删除payChannel
     *
     * @param id
     * @return
     */
    boolean delete(Long id);
}
