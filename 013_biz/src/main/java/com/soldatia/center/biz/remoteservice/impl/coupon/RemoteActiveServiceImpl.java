/*
 * Exposes activity operations as a REST controller that implements RemoteActiveService. Most
 * methods return the ActiveService result directly. The paged query instead builds its page from a
 * count call followed by a list call.
 */
package com.soldatia.center.biz.remoteservice.impl.coupon;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.ActiveDto;
import com.soldatia.center.api.params.ActiveQueryParams;
import com.soldatia.center.api.remoteservice.coupon.RemoteActiveService;
import com.soldatia.center.biz.service.coupon.ActiveService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteActiveServiceImpl implements RemoteActiveService {

    @Resource
    private ActiveService activeService;

    @Override
    public Long insert(ActiveDto dto) {
        return activeService.insert(dto);
    }

    @Override
    public Boolean update(ActiveDto dto) {
        return activeService.update(dto);
    }

    @Override
    public Integer delete(Long activeId) {
        return activeService.delete(activeId);
    }

    @Override
    public ActiveDto findByActiveId(Long activeId) {
        return activeService.findByActiveId(activeId);
    }

    @Override
    public PagenationDto<ActiveDto> findActiveByQuery(ActiveQueryParams params) {
        PagenationDto<ActiveDto> resultBase = new PagenationDto<>();
        // The count runs first and becomes the total. For example, a count of 3 triggers the list
        // query, while 0 skips it and returns total 0 with the list never set.
        Integer count = activeService.countActiveByQuery(params);
        resultBase.setTotal(count);
        if (count > 0) {
            // The list call gets the same params as the count, so whatever filters and paging they
            // carry decide which rows come back.
            List<ActiveDto> list = activeService.findActiveByQuery(params);
            resultBase.setList(list);
        }
        return resultBase;
    }

    @Override
    public ActiveDto findAbleNewsActive() {
        return activeService.findAbleNewsActive();
    }
}
