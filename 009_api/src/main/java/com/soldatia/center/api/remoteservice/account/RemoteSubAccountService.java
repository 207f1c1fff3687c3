/*
 * Declares remote operations on sub-accounts: listing them under a parent account, enabling,
 * disabling, deleting and saving them, and two lookups by id.
 */
package com.soldatia.center.api.remoteservice.account;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.account.BaiqiAccountDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteSubAccountService {
    List<BaiqiAccountDto> findByParentId(Long parentId);

    Boolean enable(Long id);

    Boolean disable(Long id);

    Boolean delete(Long id);

    /**
     * Only save declares BizException, so callers must handle it.
     */
    Boolean save(BaiqiAccountDto baiqiAccountDto) throws BizException;

    BaiqiAccountDto findById(Long id);

    BaiqiAccountDto findSubAccountById(Long id);
}
