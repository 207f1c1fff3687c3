/*
 * Scheduled job that, when the base class gate allows, calls AppMonitorBo.exeTask between a start
 * log line and a finish log line.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.bo.AppMonitorBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppMonitorJob extends AbstractQihoSimpleElasticJob {
    private final static Logger LOGGER = LoggerFactory.getLogger(AppMonitorJob.class);

    @Autowired
    private AppMonitorBo appMonitorBo;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.info("App media order monitor task start:");
        // An exception from exeTask propagates out of doProcess, and the finish line is then not
        // logged.
        appMonitorBo.exeTask();
        LOGGER.info("App media order monitor task finish!");
    }

}
