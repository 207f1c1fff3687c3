/*
 * Each scheduled run hands the work to CanalESSync.doProcess. The job extends the framework's
 * simple job directly and overrides process rather than doProcess.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.dangdang.ddframe.job.plugin.job.type.simple.AbstractSimpleElasticJob;
import com.soldatia.center.common.constant.Environment;
import com.soldatia.center.common.es.CanalESSync;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 通过Canal同步订单快照binlog到ES，预发和开发环境不执行
 */
@Component
public class OrderSnapshotBinlogSyncJob extends AbstractSimpleElasticJob {


	@Resource
	private CanalESSync canalESSync;

	@Override
	public void process(JobExecutionMultipleShardingContext shardingContext) {
		// In prepub and dev environments the method returns at once, so no sync happens there.
		if (Environment.isPrepub() || Environment.isDev()) return;

		canalESSync.doProcess();

	}
}
