/*
 * Stores business log rows through one mapper. Inserts return the new id, the status can be
 * updated by id, and logs are listed in pages with a separate count query.
 */
package com.soldatia.center.biz.service.impl.bizlog;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.bizlog.QihoBizlogDto;
import com.soldatia.center.api.params.bizlog.QihoBizlogParams;
import com.soldatia.center.biz.service.bizlog.QihoBizLogService;
import com.soldatia.center.common.daoh.qiho.bizlog.QihoBizLogMapper;
import com.soldatia.center.common.entityd.qiho.bizlog.QihoBizLogEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class QihoBizLogServiceImpl implements QihoBizLogService {

    @Resource
    private QihoBizLogMapper qihoBizLogMapper;

    /**
     * Returns the id of the new log.
     */
    @Override
    public Long insertBizLog(QihoBizLogEntity entity) {
        // A null entity returns null, and nothing is written.
        if (entity == null) {
            return null;
        }
        qihoBizLogMapper.insert(entity);
        // The id is read off the entity after the insert, not taken from the insert's return
        // value.
        return entity.getId();
    }

    @Override
    public Boolean updateStatusById(Long id, Integer status) {
        // A null id answers false without a query; a null status is passed through as is.
        return id != null && qihoBizLogMapper.updateStatusById(id, status) > 0;
    }

    /**
     * Newest first.
     */
    @Override
    public PagenationDto<QihoBizlogDto> findPage(QihoBizlogParams params) {
        PagenationDto<QihoBizlogDto> page = new PagenationDto<>();
        // This method does no sorting, so the newest-first order is the mapper's. The method only
        // copies the rows and adds the count for the same params.
        page.setList(BeanUtils.copyList(qihoBizLogMapper.findPage(params), QihoBizlogDto.class));
        page.setTotal(qihoBizLogMapper.countPage(params));
        return page;
    }
}
