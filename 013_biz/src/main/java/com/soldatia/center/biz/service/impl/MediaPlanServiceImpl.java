/*
 * Reads and writes media plans through QihoMediaPlanDAO, copying between MediaPlanDto and
 * QihoMediaPlanEntity with BeanUtils. Queries pair a total from count with a list that is paged
 * only when both page values are given. insertMediaPlan returns the id the DAO writes back, and
 * updateMediaPlanByChannelId copies a channel's name onto the plans of that channel.
 */
package com.soldatia.center.biz.service.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.MediaPlanDto;
import com.soldatia.center.api.params.MediaPlanParams;
import com.soldatia.center.biz.service.MediaPlanService;
import com.soldatia.center.common.dao.campaign.QihoMediaPlanDAO;
import com.soldatia.center.common.entity.campaign.QihoMediaPlanEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The media plans of the channels. A null page number or size reads every match; a deleted plan
 * is invalid and no query finds it.
 */
@Service
public class MediaPlanServiceImpl implements MediaPlanService {

    @Resource
    private QihoMediaPlanDAO qihoMediaPlanDAO;

    @Override
    public MediaPlanDto findById(Long id) {
        return BeanUtils.copy(qihoMediaPlanDAO.findById(id), MediaPlanDto.class);
    }

    @Override
    public PagenationDto<MediaPlanDto> findByQuery(MediaPlanParams mediaPlan, Integer pageNo, Integer pageSize) {
        PagenationDto<MediaPlanDto> page = new PagenationDto<>();
        // The total is counted before paging, so it covers every match.
        page.setTotal(qihoMediaPlanDAO.count(mediaPlan));
        boolean paged = pageNo != null && pageSize != null;
        // Page numbers start at 1: pageNo 2 with pageSize 15 gives offset 15 and limit 15.
        page.setList(BeanUtils.copyList(qihoMediaPlanDAO.find(mediaPlan, paged ? (pageNo - 1) * pageSize : null,
                paged ? pageSize : null), MediaPlanDto.class));
        return page;
    }

    @Override
    public Integer updateMediaPlan(MediaPlanDto mediaPlan) {
        return qihoMediaPlanDAO.update(BeanUtils.copy(mediaPlan, QihoMediaPlanEntity.class));
    }

    @Override
    public Integer deleteMediaById(Long id, String operator) {
        // The operator goes with the id to the DAO's delete.
        return qihoMediaPlanDAO.delete(id, operator);
    }

    @Override
    public Integer insertMediaPlan(MediaPlanDto mediaPlan) {
        QihoMediaPlanEntity entity = BeanUtils.copy(mediaPlan, QihoMediaPlanEntity.class);
        qihoMediaPlanDAO.insert(entity);
        // The DAO fills in the entity's id on insert; it comes back narrowed to Integer.
        return entity.getId().intValue();
    }

    @Override
    public Integer countMediaPlanByQuery(MediaPlanParams mediaPlan) {
        return qihoMediaPlanDAO.count(mediaPlan);
    }

    @Override
    public int updateMediaPlanByChannelId(MediaPlanDto mediaPlanDto) {
        // Only the DTO's channelId and channelName are read, to copy a channel's new name onto its
        // plans; the DAO's count is returned.
        return qihoMediaPlanDAO.updateChannelName(mediaPlanDto.getChannelId(), mediaPlanDto.getChannelName());
    }
}
