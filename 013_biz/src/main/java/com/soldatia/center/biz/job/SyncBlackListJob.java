/*
 * Runs the blacklist sync on schedule: each run logs a start message, hands the whole job to
 * SyncBlackListBo.executeTask, then logs completion.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.bo.SyncBlackListBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 黑名单同步
 */
@Component
public class SyncBlackListJob extends AbstractQihoSimpleElasticJob {
    private final static Logger LOGGER = LoggerFactory.getLogger(SyncBlackListJob.class);

    @Autowired
    private SyncBlackListBo syncBlackListBo;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.info("黑名单同步任务开始启动");
        // The sharding context is never read, so the work is not split by shard.
        syncBlackListBo.executeTask();
        LOGGER.info("黑名单同步任务执行完成");
    }
}
