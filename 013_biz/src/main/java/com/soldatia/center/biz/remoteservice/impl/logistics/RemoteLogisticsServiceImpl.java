/*
 * Gives remote callers the logistics company catalogue as a Spring REST controller: listing,
 * paging, lookup by code, insert and delete of companies, plus nickname lookup, add and delete.
 * Every method forwards to LogisticsService. The two that receive entities from it, findAll and
 * findByCode, convert them into LogisticsDto objects with BeanUtils before returning.
 */
package com.soldatia.center.biz.remoteservice.impl.logistics;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.LogisticsDto;
import com.soldatia.center.api.dto.logistics.LogisticsNicknameDto;
import com.soldatia.center.api.params.logitics.LogisticsQueryParam;
import com.soldatia.center.api.remoteservice.logistics.RemoteLogisticsService;
import com.soldatia.center.biz.service.logistics.LogisticsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteLogisticsServiceImpl implements RemoteLogisticsService {

    @Autowired
    private LogisticsService logisticsService;

    @Override
    public List<LogisticsDto> findAll() {
        // The service hands back entities, so the list is converted to LogisticsDto before it
        // leaves this layer.
        return BeanUtils.copyList(logisticsService.findAllByCache(),LogisticsDto.class);
    }

    @Override
    public PagenationDto<LogisticsDto> queryPage(LogisticsQueryParam param) {
        return logisticsService.queryPage(param);
    }

    @Override
    public List<LogisticsNicknameDto> findNickname(Long logisticsId) {
        return logisticsService.findNickname(logisticsId);
    }

    @Override
    public Boolean addNickname(LogisticsNicknameDto dto)throws BizException {
        // Any BizException the service throws reaches the remote caller, since this method
        // declares it.
        return logisticsService.addNickname(dto);
    }

    @Override
    public Boolean deleteNickname(Long logisticsId)throws BizException {
        return logisticsService.deleteNickname(logisticsId);
    }

    @Override
    public LogisticsDto findByCode(String logisticsCode) {
        return BeanUtils.copy(logisticsService.findByCode(logisticsCode),LogisticsDto.class);
    }

    @Override
    public Boolean insertLogistics(LogisticsDto dto) {
        return logisticsService.insertLogistics(dto);
    }

    @Override
    public Boolean deleteLogistics(Long id) {
        return logisticsService.deleteLogistics(id);
    }
}
