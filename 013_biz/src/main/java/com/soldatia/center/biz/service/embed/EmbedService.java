/*
 * Declares one insert of an embed record, returning a Boolean.
 */
package com.soldatia.center.biz.service.embed;

import com.soldatia.center.api.dto.embed.EmbedDto;

public interface EmbedService {
    Boolean insert(EmbedDto dto);
}
