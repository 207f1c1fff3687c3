/*
 * Records embed entries for remote callers: insert passes the EmbedDto straight to EmbedService
 * through a Spring REST controller and returns that service's Boolean unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.embed;

import com.soldatia.center.api.dto.embed.EmbedDto;
import com.soldatia.center.api.remoteservice.embed.RemoteEmbedService;
import com.soldatia.center.biz.service.embed.EmbedService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteEmbedServiceImpl implements RemoteEmbedService {

    @Autowired
    private EmbedService embedService;

    @Override
    public Boolean insert(EmbedDto dto) {
        return embedService.insert(dto);
    }
}
