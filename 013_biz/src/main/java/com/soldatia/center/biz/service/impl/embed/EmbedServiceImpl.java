/*
 * Stores one embed record: it rejects incomplete input, copies the DTO's fields into an entity,
 * replaces the result enum with its numeric code and reports whether the mapper inserted a row.
 */
package com.soldatia.center.biz.service.impl.embed;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.embed.EmbedDto;
import com.soldatia.center.biz.service.embed.EmbedService;
import com.soldatia.center.common.daoh.qiho.embed.BaiqiEmbedMapper;
import com.soldatia.center.common.entity.embed.BaiqiEmbedEntity;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EmbedServiceImpl implements EmbedService {
    @Autowired
    private BaiqiEmbedMapper baiqiEmbedMapper;

    @Override
    public Boolean insert(EmbedDto dto) {
        // Returning FALSE here before any database call also protects the getResult().getNum()
        // call below from a null result.
        if( Objects.equals(dto,null) || Objects.equals(dto.getResult(),null) ) {
            return Boolean.FALSE;
        }
        BaiqiEmbedEntity embedEntity = BeanUtils.copy(dto,BaiqiEmbedEntity.class);
        embedEntity.setResult(dto.getResult().getNum());
        // Success means exactly one affected row; any other count gives false.
        return baiqiEmbedMapper.insert(embedEntity)==1;
    }
}
