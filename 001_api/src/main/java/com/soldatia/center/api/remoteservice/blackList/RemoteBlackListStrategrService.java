package com.soldatia.center.api.remoteservice.blackList;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BlackListStrategyDto;

import java.util.List;

/**
 * Merchant blacklist keyword strategies. Create and delete return ResultDto<Boolean>, but
 * updateBlackListStrategy returns a raw ResultDto. Deletion needs the operator name as well as the
 * id.
 */
@AdvancedFeignClient
public interface RemoteBlackListStrategrService {

    /**
     * 黑名单策略接口 通过商户id查询 收货地址关键字和下单手机号
     * @param merchantId
     * @return 笛卡尔积 地址*手机号
     */
    List<BlackListStrategyDto> listByMerchantId(Long merchantId);

    /**
     * 插入商户黑名单关键字
     * @param blackList
     * @return
     */
    ResultDto<Boolean> createBlackListStrategy(BlackListStrategyDto blackList);

    /**
     *  根据id删除黑名单策略
     * @param id
     * @param operator
     * @return
     */
    ResultDto<Boolean> deleteBlackListStrategy(Long id, String operator);

    /**
     *  修改黑名单策略
     * @param blackList
     * @return
     */
    ResultDto updateBlackListStrategy(BlackListStrategyDto blackList);

    /**
     * 根据黑名单策略id查询策略
     * @param id 黑名单策略id
     * @return 详情
     */
    BlackListStrategyDto findById(Long id);
}
