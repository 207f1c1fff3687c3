/*
 * Remote contract for an express blacklist whose entries pair an ExpressCompanyEnum courier with a
 * waybill number. The paged query and the count take the same ExpressBlackListPageParams, so one
 * filter object can fetch both the rows and their total. The single lookup returns a bare Long,
 * not a DTO, and deletion works by record id. Every method wraps its result in DubboResult.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ExpressBlackListDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.enums.ExpressCompanyEnum;
import com.soldatia.center.api.params.ExpressBlackListOperationParams;
import com.soldatia.center.api.params.ExpressBlackListPageParams;

import java.util.List;

/**
 * Batch insertion takes an operator string alongside the list of entries.
 */
@AdvancedFeignClient
public interface RemoteExpressBlackListService {

    /**
     * 快递黑名单分页查找
     */
    DubboResult<PagenationDto<ExpressBlackListDto>> findExpressBlackPage(ExpressBlackListPageParams expressBlackListPageParams);

    /**
     * 根据快递公司和快递单号查询
     */
    DubboResult<Long> findOneBlack(ExpressCompanyEnum companyEnum, String expressNo);

    /**
     * 删除黑名单
     */
    DubboResult<Boolean> deleteBlackList(Long id);

    /**
     * 批量添加
     */
    DubboResult<Integer> batchAddExpressBlackList(String operator, List<ExpressBlackListOperationParams> expressBlackLists);

    /**
     * 查找符合条件的黑名单记录数
     */
    DubboResult<Integer> finaExpressBlackNum(ExpressBlackListPageParams expressBlackListPageParams);
}
