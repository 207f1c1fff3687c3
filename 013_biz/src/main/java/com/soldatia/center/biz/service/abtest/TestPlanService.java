/*
 * Declares AB test plan operations: paged listing, save, publish, status change, delete, and
 * strategy lookups by plan code or by item. Status updates, publishing and saving declare
 * BizException, so callers must handle it. Delete, listing and the lookups do not declare it.
 */
package com.soldatia.center.biz.service.abtest;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestPlanDto;
import com.soldatia.center.api.dto.abtest.TestPlanStrategyDetailDto;
import com.soldatia.center.api.params.TestPlanQueryParam;

public interface TestPlanService {
    PagenationDto<TestPlanDto> queryTestPlanListByPage(TestPlanQueryParam reqParams);

    /**
     * The updater name goes with the new status, and failure can surface either as false or as a
     * BizException.
     */
    boolean updatePlanStatus(Long planId, String planStatus,String updater) throws BizException;

    boolean deleteTestPlan(Long planId,String deleter);

    boolean publishTestPlan(Long planId) throws BizException;

    int saveTestPlan(TestPlanDto planDto) throws BizException;

    TestPlanDto queryTestPlanById(Long planId);

    /**
     * planCodes is one String even though its name is plural, so how several codes are packed into
     * it is up to the caller and implementation.
     */
    TestPlanStrategyDetailDto queryTestStrategyByItemIdAndUser(Long itemId, String planCodes);

    TestPlanStrategyDetailDto queryStrategyDetailByPlanCode(String planCode);
}
