/*
 * Exposes the A/B-test SKU operations as a remote REST service by passing each call straight to
 * AbTestSkuService. Each method passes on any BizException from the service unchanged, with no
 * wrapping or checks of its own.
 */
package com.soldatia.center.biz.remoteservice.impl;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.AbTestSkuDto;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.TestMetadataQueryParam;
import com.soldatia.center.api.remoteservice.RemoteAbTestSkuService;
import com.soldatia.center.biz.service.AbTestSkuService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteAbTestSkuServiceImpl implements RemoteAbTestSkuService {

    @Autowired
    AbTestSkuService abTestSkuService;

    public void save(List<ItemSkuDto> itemSkuDtoList, AbTestSkuDto abTestSkuDto) throws BizException {
        abTestSkuService.save(itemSkuDtoList, abTestSkuDto);
    }

    public void delete(Long id) throws BizException {
        abTestSkuService.delete(id);
    }

    public PagenationDto<AbTestSkuDto> queryList(TestMetadataQueryParam queryParam) throws BizException {
        return abTestSkuService.queryList(queryParam);
    }

    public AbTestSkuDto queryDetail(Long id) throws BizException {
        return abTestSkuService.queryDetail(id);
    }

    /**
     * The userId is passed on with the test id so the service can record who ran the sync to the
     * item SKUs.
     */
    public void syncToItemSku(Long id, Long userId) throws BizException {
        abTestSkuService.syncToItemSku(id, userId);
    }
}
