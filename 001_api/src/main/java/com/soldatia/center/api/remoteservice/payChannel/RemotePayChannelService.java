/*
 * Declares remote save, lookup, paged query and delete operations for pay channel records.
 */
package com.soldatia.center.api.remoteservice.payChannel;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.payChannel.PayChannelDto;
import com.soldatia.center.api.params.PayChannelPageQueryParams;

/**
 * The lookup and delete keys differ: lookup uses the merchant id, while delete takes the record's
 * own id, so a caller needs the record id to remove an entry.
 */
@AdvancedFeignClient
public interface RemotePayChannelService {

    /**
     * 新增保存payChannel
     *
     * @param payChannel
     * @return
     */
    boolean save(PayChannelDto payChannel);

    /**
     * 通过商户号获取payChannel
     *
     * @param merchantId
     * @return
     */
    PayChannelDto queryByMerchantId(Long merchantId);

    /**
     * 分页查询(只要商户号不为空，其他条件都可为空)
     *
     * @param payChannelPageQueryParams
     * @return
     */
    PagenationDto<PayChannelDto> pageQuery(PayChannelPageQueryParams payChannelPageQueryParams);

    /**
     * 通过id删除payChannel
     *
     * @param id
     * @return
     */
    boolean delete(Long id);
}
