/*
 * Serves blacklist strategies over remote calls. Listing by merchant, lookup by id, creation,
 * update and deletion are each delegated to BlackListStrategyService, and its results are returned
 * unchanged. This class has no checks or exception handling of its own, so any validation comes
 * from the service.
 */
package com.soldatia.center.biz.remoteservice.impl.blackList;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BlackListStrategyDto;
import com.soldatia.center.api.remoteservice.blackList.RemoteBlackListStrategrService;
import com.soldatia.center.biz.service.blacklist.BlackListStrategyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBlackListStrategrServiceImpl implements RemoteBlackListStrategrService {
    @Autowired
    private BlackListStrategyService blackListStrategyService;
    @Override
    public List<BlackListStrategyDto> listByMerchantId(Long merchantId){
        return blackListStrategyService.listByMerchantId(merchantId);
    }

    @Override
    public ResultDto<Boolean> createBlackListStrategy(BlackListStrategyDto param) {
        // createBlackListStrategy maps to the service's createBlackStrategy, and the ResultDto is
        // returned just as the service built it.
        return  blackListStrategyService.createBlackStrategy(param);
    }

    @Override
    public ResultDto<Boolean> deleteBlackListStrategy(Long id, String name){
        return blackListStrategyService.deleteBlackListStrategy(id, name);
    }

    @Override
    public ResultDto updateBlackListStrategy(BlackListStrategyDto param){
        // The return type is a raw ResultDto, so callers get no generic type for its payload from
        // this method.
        return blackListStrategyService.updateBlackListStrategy(param);
    }

    @Override
    public BlackListStrategyDto findById(Long strategyId) {
        return blackListStrategyService.findById(strategyId);
    }

}
