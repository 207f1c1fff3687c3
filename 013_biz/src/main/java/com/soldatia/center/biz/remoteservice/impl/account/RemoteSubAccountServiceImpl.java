/*
 * Manages sub-accounts as a Spring REST controller that implements the remote sub-account
 * interface, using the same BaiqiAccountService type as the main account controller. Every method
 * forwards its argument unchanged. Listing goes by parent id, while enable, disable, delete and
 * lookup go by the sub-account id.
 */
package com.soldatia.center.biz.remoteservice.impl.account;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.account.BaiqiAccountDto;
import com.soldatia.center.api.remoteservice.account.RemoteSubAccountService;
import com.soldatia.center.biz.service.account.BaiqiAccountService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteSubAccountServiceImpl implements RemoteSubAccountService {

    @Resource
    private BaiqiAccountService baiqiAccountService;

    @Override
    public List<BaiqiAccountDto> findByParentId(Long parentId) {
        return baiqiAccountService.findByParentId(parentId);
    }

    @Override
    public Boolean enable(Long subAid) {
        return baiqiAccountService.enable(subAid);
    }

    @Override
    public Boolean disable(Long subAid) {
        return baiqiAccountService.disable(subAid);
    }

    @Override
    public Boolean delete(Long subAid) {
        // Delete maps to the service's deleteById. Only save declares BizException in this class.
        return baiqiAccountService.deleteById(subAid);
    }

    @Override
    public Boolean save(BaiqiAccountDto accountDto) throws BizException {
        return baiqiAccountService.save(accountDto);
    }

    @Override
    public BaiqiAccountDto findById(Long subAid) {
        return baiqiAccountService.findById(subAid);
    }
}
