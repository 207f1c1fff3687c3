/*
 * Reads and writes the channels through QihoChannelDAO, copying between ChannelDto and
 * QihoChannelEntity with BeanUtils. findByQuery turns a page number that starts at 1 into a row
 * offset, and insertChannel returns the id that the DAO writes back onto the entity.
 */
package com.soldatia.center.biz.service.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.ChannelDto;
import com.soldatia.center.api.params.ChannelParams;
import com.soldatia.center.biz.service.ChannelService;
import com.soldatia.center.common.dao.campaign.QihoChannelDAO;
import com.soldatia.center.common.entity.campaign.QihoChannelEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The channels of the media campaigns. A null page number or size reads every match.
 */
@Service
public class ChannelServiceImpl implements ChannelService {

    @Resource
    private QihoChannelDAO qihoChannelDAO;

    @Override
    public ChannelDto findById(Long id) {
        return BeanUtils.copy(qihoChannelDAO.findById(id), ChannelDto.class);
    }

    @Override
    public PagenationDto<ChannelDto> findByQuery(ChannelParams channelParams, Integer pageNo, Integer pageSize) {
        PagenationDto<ChannelDto> page = new PagenationDto<>();
        // The total is counted before paging, so it covers every match even when the list holds
        // one page.
        page.setTotal(qihoChannelDAO.count(channelParams));
        boolean paged = pageNo != null && pageSize != null;
        // Page numbers start at 1: pageNo 3 with pageSize 20 gives offset 40 and limit 20.
        page.setList(BeanUtils.copyList(qihoChannelDAO.find(channelParams, paged ? (pageNo - 1) * pageSize : null,
                paged ? pageSize : null), ChannelDto.class));
        return page;
    }

    @Override
    public Integer updateChannel(ChannelDto channelParams) {
        return qihoChannelDAO.update(BeanUtils.copy(channelParams, QihoChannelEntity.class));
    }

    @Override
    public Integer deleteChannelById(Long channelId, String operator) {
        return qihoChannelDAO.delete(channelId, operator);
    }

    @Override
    public Integer insertChannel(ChannelDto channelDto) {
        QihoChannelEntity entity = BeanUtils.copy(channelDto, QihoChannelEntity.class);
        qihoChannelDAO.insert(entity);
        // The id is read back from the entity after the insert, so the DAO must fill it in; it is
        // narrowed from Long to Integer.
        return entity.getId().intValue();
    }

    @Override
    public Integer countChannelByQuery(ChannelParams channelParams) {
        return qihoChannelDAO.count(channelParams);
    }
}
