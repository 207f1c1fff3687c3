/*
 * Exposes band listing, saving, visibility toggling, sorting and deletion as a remote service that
 * wraps the BandService results in DubboResult. Only saveBand validates input and turns failures
 * into a fail result; the other methods wrap whatever the service returns and let exceptions
 * propagate.
 */
package com.soldatia.center.biz.remoteservice.impl;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.google.common.base.Objects;
import com.soldatia.center.api.dto.BandDto;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.BandParams;
import com.soldatia.center.api.remoteservice.RemoteBandService;
import com.soldatia.center.biz.service.BandService;
import com.soldatia.center.common.support.ValidatorTool;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBandServiceImpl implements RemoteBandService {

    private Logger logger = LoggerFactory.getLogger(RemoteBandServiceImpl.class);

    @Autowired
    private BandService bandService;

    @Override
    public DubboResult<List<BandDto>> findAllBand() {
        return DubboResult.successResult(bandService.findAllBand());
    }

    @Override
    public DubboResult<Integer> saveBand(BandParams bandParams) {
        try {
            // Validation errors throw and so reach the catch below, which returns the exception
            // message as the failure text.
            ValidatorTool.valid(bandParams);
            //新建时必须设置链接
            if(Objects.equal(null, bandParams.getId()) && StringUtils.isBlank(bandParams.getUrl())){
                throw new QihoException("Band创建的时候必须设置链接");
            }
            bandService.saveBand(bandParams);
            // Reports 1 on success whatever saveBand does internally.
            return DubboResult.successResult(1);
        } catch (Exception e) {
            logger.info("Band保存失败",e);
            return DubboResult.failResult(e.getMessage());
        }


    }

    @Override
    public DubboResult<Boolean> changeBandShowEnable(Long bandId) {
        return DubboResult.successResult(bandService.changeBandShowEnable(bandId));
    }

    @Override
    public DubboResult<Integer> sortBand(List<Long> bandIds) {
        return DubboResult.successResult(bandService.sortBand(bandIds));
    }

    @Override
    public DubboResult<Integer> deleteBand(Long bandId) {
        return DubboResult.successResult(bandService.deleteBand(bandId));
    }
}
