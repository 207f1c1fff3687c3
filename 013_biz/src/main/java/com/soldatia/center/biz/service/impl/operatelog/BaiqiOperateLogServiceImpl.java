/*
 * Writes operation log entries after a minimal check and returns them page by page from
 * BaiqiOperateLogMapper.
 */
package com.soldatia.center.biz.service.impl.operatelog;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.operatelog.BaiqiOperateLogDto;
import com.soldatia.center.api.params.operatelog.BaiqOperateLogParams;
import com.soldatia.center.biz.service.operatelog.BaiqiOperateLogService;
import com.soldatia.center.common.daoh.qiho.operatelog.BaiqiOperateLogMapper;
import com.soldatia.center.common.entityd.qiho.operatelog.BaiqiOperateLogEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaiqiOperateLogServiceImpl implements BaiqiOperateLogService {

    @Resource
    private BaiqiOperateLogMapper baiqiOperateLogMapper;

    /**
     * A log names the account that acted.
     */
    @Override
    public Boolean insertLog(BaiqiOperateLogEntity entity) {
        // A null entity, or one without an account id, returns false and writes nothing.
        if (entity == null || entity.getAccountId() == null) {
            return false;
        }
        // True only when the mapper reports at least one inserted row.
        return baiqiOperateLogMapper.insert(entity) > 0;
    }

    /**
     * Newest first.
     */
    @Override
    public PagenationDto<BaiqiOperateLogDto> findLogPage(BaiqOperateLogParams params) {
        PagenationDto<BaiqiOperateLogDto> page = new PagenationDto<>();
        page.setList(BeanUtils.copyList(baiqiOperateLogMapper.findPage(params), BaiqiOperateLogDto.class));
        // countPage gets the same params as findPage, so the total is every matching log, not the
        // size of this page.
        page.setTotal(baiqiOperateLogMapper.countPage(params));
        return page;
    }
}
