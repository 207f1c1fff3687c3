/*
 * Serves express-company blacklist queries, deletion, batch add and counting as a remote service.
 * Lookups, deletion and counting go to BlackListService, and the batch add goes to BlackListBo.
 * Each result is wrapped as a success; nothing here catches exceptions.
 */
package com.soldatia.center.biz.remoteservice.impl;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ExpressBlackListDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.enums.ExpressCompanyEnum;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.params.ExpressBlackListOperationParams;
import com.soldatia.center.api.params.ExpressBlackListPageParams;
import com.soldatia.center.api.remoteservice.RemoteExpressBlackListService;
import com.soldatia.center.biz.bo.BlackListBo;
import com.soldatia.center.biz.service.BlackListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteExpressBlackListServiceImpl implements RemoteExpressBlackListService {

    @Autowired
    private BlackListService blackListService;
    @Autowired
    private BlackListBo blackListBo;


    @Override
    public DubboResult<PagenationDto<ExpressBlackListDto>> findExpressBlackPage(ExpressBlackListPageParams params) {
        return DubboResult.successResult(blackListService.findExpressBlackPage(params));
    }

    @Override
    public DubboResult<Long> findOneBlack(ExpressCompanyEnum expressCompanyEnum, final String addressCode) {
        // Looks up one entry by express company and address code.
        return DubboResult.successResult(blackListService.findOneBlack(expressCompanyEnum,addressCode));
    }

    @Override
    public DubboResult<Boolean> deleteBlackList(Long blackListId) {
        // Deletion is limited to the EXPRESS_COMPANY blacklist type, so this endpoint works only
        // on express entries.
        return DubboResult.successResult(blackListService.deleteById(blackListId, QueryBlackListTypeEnum.EXPRESS_COMPANY));
    }

    @Override
    public DubboResult<Integer> batchAddExpressBlackList(String cacheKey, List<ExpressBlackListOperationParams> list) {
        // Passes the cache key with the list so BlackListBo can use it during the batch; the count
        // it returns is passed back.
        return DubboResult.successResult(blackListBo.batchExpressBlackList(cacheKey,list));
    }

    @Override
    public DubboResult<Integer> finaExpressBlackNum(ExpressBlackListPageParams params) {
        return DubboResult.successResult(blackListService.findExpressBlackNum(params));
    }
}
