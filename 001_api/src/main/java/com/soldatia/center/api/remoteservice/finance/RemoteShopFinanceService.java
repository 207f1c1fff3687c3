/*
 * Remote contract for shop finance records. One DTO type is saved, then approved or rejected.
 * Pages come back through ShopFinancePageParam, and single detail views are read either by record
 * id or by shop id.
 */
package com.soldatia.center.api.remoteservice.finance;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.ShopFinanceDetailDto;
import com.soldatia.center.api.dto.finance.ShopFinanceDto;
import com.soldatia.center.api.params.finance.ShopFinancePageParam;

@AdvancedFeignClient
public interface RemoteShopFinanceService {
    boolean saveOrUpdateShopFinance(ShopFinanceDto shopFinanceDto);

    /**
     * Pass and reject declare BizException, unlike saveOrUpdateShopFinance.
     */
    boolean passShopFinance(ShopFinanceDto shopFinanceDto) throws BizException;

    boolean rejectShopFinance(ShopFinanceDto shopFinanceDto) throws BizException;

    PagenationDto<ShopFinanceDto> pageQuery(ShopFinancePageParam shopFinancePageParam);

    ShopFinanceDetailDto findDetailById(Long id);

    ShopFinanceDetailDto findInfoByShopId(Long shopId);
}
