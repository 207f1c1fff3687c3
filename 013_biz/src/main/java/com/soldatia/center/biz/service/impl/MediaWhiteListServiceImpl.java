/*
 * Keeps the media white list through QihoMediaWhiteListDAO, with no state besides that DAO. Saving
 * picks insert or update by whether the copied entity has an id. The page query builds its total
 * and its rows from two queries on the same parameters. The membership checks count the rows for
 * an app id.
 */
package com.soldatia.center.biz.service.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.MediaWhiteListDto;
import com.soldatia.center.api.params.MediaWhiteListQueryParam;
import com.soldatia.center.biz.service.MediaWhiteListService;
import com.soldatia.center.common.dao.QihoMediaWhiteListDAO;
import com.soldatia.center.common.entity.campaign.QihoMediaWhiteListEntity;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * The media white list, by app id; a media id is the app id as a string.
 */
@Service
public class MediaWhiteListServiceImpl implements MediaWhiteListService {

    @Resource
    private QihoMediaWhiteListDAO qihoMediaWhiteListDAO;

    @Override
    public Long saveOrUpdateWhiteList(MediaWhiteListDto mediaWhiteListDto) {
        QihoMediaWhiteListEntity entity = BeanUtils.copy(mediaWhiteListDto, QihoMediaWhiteListEntity.class);
        // A null id after the DTO is copied means a new row. The id read back afterwards comes
        // from the same entity, so a new row's id is returned only if insert sets it there.
        if (entity.getId() == null) {
            qihoMediaWhiteListDAO.insert(entity);
        } else {
            qihoMediaWhiteListDAO.update(entity);
        }
        return entity.getId();
    }

    @Override
    public Integer deleteWhiteListById(Long id) {
        return qihoMediaWhiteListDAO.delete(id);
    }

    @Override
    public PagenationDto<MediaWhiteListDto> queryWhiteListPage(MediaWhiteListQueryParam mediaWhiteListQueryParam) {
        PagenationDto<MediaWhiteListDto> page = new PagenationDto<>();
        // The total and the list are separate queries, so the total counts every match, not just
        // the rows in the returned list.
        page.setTotal(qihoMediaWhiteListDAO.countByQuery(mediaWhiteListQueryParam));
        page.setList(BeanUtils.copyList(qihoMediaWhiteListDAO.findByQuery(mediaWhiteListQueryParam), MediaWhiteListDto.class));
        return page;
    }

    @Override
    public QihoMediaWhiteListEntity queryWhiteListByParam(MediaWhiteListQueryParam queryParam) {
        List<QihoMediaWhiteListEntity> found = qihoMediaWhiteListDAO.findByQuery(queryParam);
        // Only the first match is returned, and an empty result gives null.
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public boolean isInWhiteList(String mediaId) {
        // isNumeric rejects null, empty and any text with a non-digit, such as "-5" or "12a", so
        // those are false without a lookup. "123" goes on as app id 123.
        return StringUtils.isNumeric(mediaId) && appInWhiteList(Long.valueOf(mediaId));
    }

    @Override
    public boolean appInWhiteList(Long appId) {
        // A null app id is false without a DAO call; otherwise any row count above zero means the
        // app is listed.
        return appId != null && qihoMediaWhiteListDAO.countByAppId(appId) > 0;
    }

    @Override
    public QihoMediaWhiteListEntity selectWhiteById(Long id) {
        return qihoMediaWhiteListDAO.findById(id);
    }
}
