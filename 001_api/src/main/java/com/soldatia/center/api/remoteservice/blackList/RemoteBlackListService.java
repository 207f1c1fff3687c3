/*
 * Declares a remote client for blacklist management: counting and paging entries with the same
 * query parameters, adding entries in bulk under a type string, deleting one entry by id and list
 * type, reading and updating an order strategy chosen by strategy type, and checking whether given
 * parameters hit the blacklist. Every call returns its value wrapped in a DubboResult.
 */
package com.soldatia.center.api.remoteservice.blackList;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.blackList.BlackListDto;
import com.soldatia.center.api.dto.blackList.BlacklistCheckDto;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.params.BlackListCheckParams;
import com.soldatia.center.api.params.BlackListOperationParams;
import com.soldatia.center.api.params.BlackListParams;
import com.soldatia.center.api.params.BlackStrategyParams;

import java.util.List;

/**
 * The count and page calls take the same parameter type, so one filter object can serve both the
 * total and each page; the delete call needs the list type as well as the id, so the caller must
 * know which list the entry came from.
 */
@AdvancedFeignClient
public interface RemoteBlackListService {

    /**
     * <p>Discription:[查询黑名单的条数]</p>
     * @param blackListParams
     * @return
     */
    DubboResult<Integer> findBlackListCount(BlackListParams blackListParams);

    /**
     * <p>Discription:[分页查询黑名单]</p>
     * @param blackListParams
     * @return
     */
    DubboResult<PagenationDto<BlackListDto>> queryBlackListPage(BlackListParams blackListParams);

    /**
     * 批量增加黑名单
     * @param type
     * @param blackListOperationParamsList
     * @return
     */
    DubboResult<Integer> batchBlackList(String type, List<BlackListOperationParams> blackListOperationParamsList);

    /**
     * <p>Discription:[删除单条黑名单]</p>
     * @param id
     * @param type
     * @return
     */
    DubboResult<Boolean> delete(Long id, QueryBlackListTypeEnum type);

    /**
     * 火漆黑名单策略接口
     * @param strategyType
     * @return
     */
    DubboResult<OrderStrategyDto> findBlackStrategy(StrategyType strategyType);

    /**
     *  修改火漆黑名单接口
     * @param blackStrategyParams
     * @return
     */
    DubboResult<Integer> updateBlackStrategy(BlackStrategyParams blackStrategyParams);

    /**
     * 黑名单校验
     * @param params 参数
     * @return 是否黑名单
     */
    DubboResult<BlacklistCheckDto> blackListCheck(BlackListCheckParams params);

}
