/*
 * Scheduled job that logs a start line, runs the media order task once through its business
 * object, and logs an end line. The sharding context is not used.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.bo.MediaOrderBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MediaOrderJob extends AbstractQihoSimpleElasticJob {
    private static final Logger LOGGER = LoggerFactory.getLogger(MediaOrderJob.class);

    @Autowired
    private MediaOrderBo mediaOrderBo;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.info("媒体订单防作弊监控定时任务启动");
        mediaOrderBo.doTask();
        LOGGER.info("媒体订单防作弊监控定时任务结束");
    }
}
