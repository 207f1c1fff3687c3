package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.ChannelInfoDto;

/**
 * Where the orders came from.
 */
public interface ChannelInfoService {

    /** Writes the fields given of the order's channel; device ids are added to those it has. */
    int updateByOrderId(ChannelInfoDto channelInfo);
}
