/*
 * Scheduled job that syncs logistics data from an ERP. Each run reads the configured ERP type from
 * ConfigService and calls the EDB-specific sync when the type is EDB, or the general sync for any
 * other value.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.api.enums.ErpManufacturerType;
import com.soldatia.center.biz.bo.LogisticsOrderBo;
import com.soldatia.center.biz.service.ConfigService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ERP物流信息同步定时任务
 **/
@Component
public class ErpLogisticsSyncQueryTaskJob extends AbstractQihoSimpleElasticJob {
    private static final Logger LOGGER = LoggerFactory.getLogger(ErpLogisticsSyncQueryTaskJob.class);

    @Autowired
    private LogisticsOrderBo logisticsOrderBo;
    
    @Resource
    private ConfigService configService;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.warn("ErpLogisticsSyncQueryJob   启动成功");
        ErpManufacturerType erpType = configService.findErpSwitchesType();
        // Enum identity comparison, so any other type, including null, goes to the general
        // erpLogisticsSyncQuery path.
        if(erpType == ErpManufacturerType.EDB) {
        	logisticsOrderBo.edbErpLogisticsSyncQuery();
        }else {
        	logisticsOrderBo.erpLogisticsSyncQuery();
        }
        // Logged only after either sync call returns; an exception from the sync skips this line.
        LOGGER.info("############## ERP物流信息同步成功(ErpLogisticsSyncQueryTaskJob 执行成功)】##############");
    }
}
