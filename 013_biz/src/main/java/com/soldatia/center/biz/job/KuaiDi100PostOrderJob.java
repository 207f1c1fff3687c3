/*
 * Submits logistics orders to express tracking subscription in batches of 100, but only in the
 * online environment; elsewhere each run returns at once. Each batch read from the DAO is copied
 * into domain objects and passed to the express business object. The loop stops at the first empty
 * batch.
 */
package com.soldatia.center.biz.job;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.bo.ExpressBo;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.common.constant.Environment;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class KuaiDi100PostOrderJob extends AbstractQihoSimpleElasticJob {
    private static final Logger LOGGER = LoggerFactory.getLogger(KuaiDi100PostOrderJob.class);

    @Resource
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;
    @Resource
    private ExpressBo expressBo;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        if (!Environment.isOnline()) {
            return;
        }
        AppLogUtil.info(LOGGER, "开始执行定时任务【KuaiDi100PostOrderJob】 ");
        LOGGER.info("开始执行定时任务【KuaiDi100PostOrderJob】");
        int pageSize = 100;
        int pageNum = 1;
        // pageNum stays 1 throughout. Progress between batches comes from minId, which is moved to
        // the id of the last row in each batch.
        long minId = 0;
        while (true) {
            //需要订阅的订单
            List<LogisticsOrderEntity> list = qihoLogisticsOrderDAO.queryNeedToPostOrder(pageNum, pageSize, minId);
            if (CollectionUtils.isEmpty(list)) {
                break;
            }
            //提交订阅
            expressBo.subscribeExpress(BeanUtils.copyList(list, LogisticsOrderDo.class));
            minId = list.get(list.size() - 1).getId();
        }
    }
}
