/*
 * Base for elastic-job simple jobs that gates every scheduled run. process calls the subclass's
 * doProcess only when the environment is not prepub and the qiho.job.classics property is false,
 * and otherwise logs and skips the run.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.dangdang.ddframe.job.plugin.job.type.simple.AbstractSimpleElasticJob;
import com.soldatia.center.common.constant.Environment;
import com.soldatia.center.common.util.AppLogUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public abstract class AbstractQihoSimpleElasticJob extends AbstractSimpleElasticJob {

  private static Logger logger = LoggerFactory.getLogger(AbstractQihoSimpleElasticJob.class);
  
  /**
   * The property defaults to false when missing, so jobs run unless it is set to true, which skips
   * every subclass in this process.
   */
  @Value("${qiho.job.classics:false}")
  private boolean skipFlag;

  @Override
  public void process(JobExecutionMultipleShardingContext shardingContext) {
      if (!Environment.isPrepub() && !skipFlag) {
          doProcess(shardingContext);
      } else {
          // The same pre-release message is logged whether the environment or the skip flag caused
          // the skip.
          AppLogUtil.info(logger, "预发环境不执行定时任务");
      }
  }

  /**
   * 业务逻辑，子类实现
   * 
   * @param shardingContext
   */
  protected abstract void doProcess(JobExecutionMultipleShardingContext shardingContext);
}
