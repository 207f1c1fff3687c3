/*
 * Publishes A/B test plan operations through a Spring REST controller that implements the remote
 * plan interface, with each method a one-line delegate to the injected TestPlanService. Status
 * changes, publishing and saving declare BizException, which this class rethrows unchanged, while
 * deletion and the query methods declare none. Strategy details can be looked up in two ways, by
 * item id plus user id or by plan code, and both return the same detail type.
 */
package com.soldatia.center.biz.remoteservice.impl.abtest;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestPlanDto;
import com.soldatia.center.api.dto.abtest.TestPlanStrategyDetailDto;
import com.soldatia.center.api.params.TestPlanQueryParam;
import com.soldatia.center.api.remoteservice.abtest.RemoteTestPlanService;
import com.soldatia.center.biz.service.abtest.TestPlanService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteTestPlanServiceImpl implements RemoteTestPlanService {

    /**
     * Package-private rather than private like the other controllers' fields, so classes in the
     * same package can reach it.
     */
    @Resource
    TestPlanService testPlanService;

    @Override
    public PagenationDto<TestPlanDto> queryTestPlanListByPage(TestPlanQueryParam param) {
        return testPlanService.queryTestPlanListByPage(param);
    }

    @Override
    public boolean updatePlanStatus(Long id, String planStatus,String updator) throws BizException {
        return testPlanService.updatePlanStatus(id,planStatus,updator);
    }

    @Override
    public boolean deleteTestPlan(Long id, String updator) {
        // The updator is forwarded alongside the id, as in updatePlanStatus.
        return testPlanService.deleteTestPlan(id, updator);
    }

    @Override
    public boolean publishTestPlan(Long id) throws BizException {
        return testPlanService.publishTestPlan(id);
    }

    @Override
    public int saveTestPlan(TestPlanDto planDto) throws BizException {
        return testPlanService.saveTestPlan(planDto);
    }

    @Override
    public TestPlanDto queryTestPlanById(Long planId) {
        return testPlanService.queryTestPlanById(planId);
    }

    @Override
    public TestPlanStrategyDetailDto queryTestStrategyByItemIdAndUser(Long itemId, String acUserId) {
        return testPlanService.queryTestStrategyByItemIdAndUser(itemId, acUserId);
    }

    @Override
    public TestPlanStrategyDetailDto queryStrategyDetailByPlanCode(String planCode) {
        return testPlanService.queryStrategyDetailByPlanCode(planCode);
    }

}
