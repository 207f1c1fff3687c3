/*
 * Declares channel lookup by ID, a paged query with a count over the same ChannelParams, and
 * insert, update and delete calls returning Integer; delete also takes an operator string.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.ChannelDto;
import com.soldatia.center.api.params.ChannelParams;

public interface ChannelService {

	ChannelDto findById(Long id);

	PagenationDto<ChannelDto> findByQuery(ChannelParams channelParams, Integer pageNo ,Integer pageSize);

	Integer updateChannel(ChannelDto channelParams);

	Integer deleteChannelById(Long channelId, String operator);

	Integer insertChannel(ChannelDto channelDto);

	Integer countChannelByQuery(ChannelParams channelParams);
}
