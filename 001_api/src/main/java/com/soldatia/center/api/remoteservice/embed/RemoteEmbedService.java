/*
 * Declares a single remote insert call for embed records, marked @AdvancedFeignClient.
 */
package com.soldatia.center.api.remoteservice.embed;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.embed.EmbedDto;

@AdvancedFeignClient
public interface RemoteEmbedService {
    /**
     * 自定义进入商详
     * @param embedDto
     * @return
     */
    Boolean insert(EmbedDto embedDto);
}
