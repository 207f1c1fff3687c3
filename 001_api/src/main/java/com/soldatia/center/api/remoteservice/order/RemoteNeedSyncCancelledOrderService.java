package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.needsync.cancelledorder.CancelledOrderDto;
import com.soldatia.center.api.dto.needsync.cancelledorder.PaginationDto;
import com.soldatia.center.api.params.needsync.cancelledorder.BatchAlterParams;
import com.soldatia.center.api.params.needsync.cancelledorder.EnrolmentCancelledOrderParams;
import com.soldatia.center.api.params.needsync.cancelledorder.GainConditionParams;
import com.soldatia.center.api.params.needsync.cancelledorder.GainPagingParams;

import java.util.List;

/**
 * 原系统相关接口
 */
@AdvancedFeignClient
public interface RemoteNeedSyncCancelledOrderService {


    /**
     * 将cancelledinfo表中所有取消状态的单号加入到待同步的表，如果可以重复导入会不断更新备注字段
     *
     * @return 影响的单号条数
     */
    int enrolment(EnrolmentCancelledOrderParams params);

    /**
     * 更新待同步状态备注
     * @param params
     * @return
     */
    int batchAlterOperatorByCondition(BatchAlterParams params);


    /**
     * 根据状态全把取回来
     *
     * @param params
     * @return
     */
    List<CancelledOrderDto> wholeByCondition(GainConditionParams params);


    /**
     * 根据状态分页把取回来
     *
     * @param params
     * @return
     */
    PaginationDto<CancelledOrderDto> paginationByCondition(GainPagingParams params);

}
