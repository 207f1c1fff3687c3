/*
 * Scheduled job whose every run hands all the work to the item similarity business object. The
 * sharding context is ignored, so each run does the same work.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.bo.ItemSimilarityBo;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ItemSimilarityJob extends AbstractQihoSimpleElasticJob {

    @Resource
    private ItemSimilarityBo itemSimilarityBo;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        itemSimilarityBo.doSimilarity();
    }
}
