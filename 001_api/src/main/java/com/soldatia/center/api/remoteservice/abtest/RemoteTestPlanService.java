package com.soldatia.center.api.remoteservice.abtest;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestPlanDto;
import com.soldatia.center.api.dto.abtest.TestPlanStrategyDetailDto;
import com.soldatia.center.api.params.TestPlanQueryParam;

/**
 * A/B测试计划接口
 */
@AdvancedFeignClient
public interface RemoteTestPlanService {
    /**
     *  A/B测试计划列表
     * @param params
     */
    PagenationDto<TestPlanDto> queryTestPlanListByPage(TestPlanQueryParam params);

    /**
     *  保存计划
     * @param planDto
     */
    int saveTestPlan(TestPlanDto planDto)throws BizException;

    /**
     *  上下线计划，状态改变的地方都要记录操作人和时间
     * @param planId
     * @param status
     * @param operator
     * @return
     */
    boolean updatePlanStatus(Long planId, String status,String operator)throws BizException;

    /**
     *  删除计划，将状态改为已删除
     * @param planId
     * @param operator
     * @return
     */
    boolean deleteTestPlan(Long planId,String operator);
    /**
     *  将AB测试计划信息添加到redis中
     * @param planId
     * @return
     */
    boolean publishTestPlan(Long planId)throws BizException;
    /**
     *  查询AB测试计划
     * @param id
     * @return
     */
    TestPlanDto queryTestPlanById(Long id);

    /**
     *  根据商户id,用户id 查询其所在的分流下的各个策略
     * @param itemId
     * @param userId
     * @return
     */
    TestPlanStrategyDetailDto queryTestStrategyByItemIdAndUser(Long itemId,String userId);

    /**
     *  根据计划code查询计划
     * @param planCode
     * @return
     */
    TestPlanStrategyDetailDto queryStrategyDetailByPlanCode(String planCode);

}
