/*
 * Runs one batch cancel-delivery job over the parsed rows of an uploaded file, tied to one
 * delivery record. Each row must have an ERP ID and a row number, and its ERP order must belong to
 * the record's merchant. Ownership is checked through two reads: the ERP order gives the order ID,
 * and the order snapshot gives the merchant. Valid rows are cancelled through ErpOrderBo, and the
 * successes, failures and failed row numbers are counted. At the end the record is written back
 * with those counts and marked complete. Prototype scope gives each container request a fresh
 * instance with its own record fields.
 */
package com.soldatia.center.biz.runnable;

import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.enums.DeliveryRecordStateEnum;
import com.soldatia.center.api.params.OrderFileDeliveryParam;
import com.soldatia.center.api.util.BizLog;
import com.soldatia.center.biz.bo.ErpOrderBo;
import com.soldatia.center.biz.service.order.OrderFileDeliveryService;
import com.soldatia.center.common.dao.QihoErpOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoErpOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.order.DeliveryRecordEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * 取消发货
 */
@Component
@Scope(value = "prototype")
public class OrderFileCancelDeliveryRunnable implements Runnable{
    private static final Logger LOGGER = LoggerFactory.getLogger(OrderFileCancelDeliveryRunnable.class);

    /**
     * 任务ID
     */
    private final Long recordId;

    /**
     * 商家ID
     */
    private final Long merchantId;

    /**
     * 总条数
     */
    private final Integer totalCount;

    /**
     * 文本数据列表
     */
    private final List<OrderFileDeliveryParam> deliveryBeanList;

    @Autowired
    private ErpOrderBo erpOrderBo;

    @Autowired
    private QihoErpOrderDAO qihoErpOrderDAO;
    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    @Resource
    private OrderFileDeliveryService orderFileDeliveryService;

    /**
     * Takes the record's ID, merchant ID and total count out of the DTO; the row list is kept as
     * the reference passed in.
     */
    public OrderFileCancelDeliveryRunnable(DeliveryRecordDto recordDto, List<OrderFileDeliveryParam> dataBeanList) {
        this.recordId = recordDto.getId();
        this.merchantId = recordDto.getMerchantId();
        this.totalCount = recordDto.getTotalCount();
        this.deliveryBeanList = dataBeanList;
    }

    @Override
    public void run() {
        // These early returns skip completeHandler, so an invalid job leaves the record in its
        // prior state.
        if(CollectionUtils.isEmpty(deliveryBeanList) || Objects.equals(null,recordId) || Objects.equals(null,merchantId)){
            BizLog.log("[取消发货]参数错误，数据、任务ID、商家ID为空");
            return;
        }
        // totalCount is only checked for null or zero; it is never compared with the list size.
        if(Objects.equals(null,totalCount) || totalCount.equals(0)){
            BizLog.log("[取消发货]参数错误，总条数为空");
            return;
        }
        int failedCount = 0;
        int succeedCount = 0;
        // Duplicate row numbers collapse into one entry.
        Set<Integer> failIds = new HashSet<>();
        try{
            for(OrderFileDeliveryParam bean : deliveryBeanList){
                // The per-row try lets one bad row fail without stopping the rest; exceptions
                // thrown by checkParam's DAO reads are counted as failures too.
                try{
                    if(!checkParam(bean)){
                        failedCount++;
                        failIds.add(bean.getRowNumber());
                        continue;
                    }
                    erpOrderBo.cancelDeliver(bean.getErpId());
                    succeedCount++;
                    BizLog.log("[取消发货]成功. {}, recordId:{}, merchantId:{}, {}", Thread.currentThread().getName(), recordId, merchantId, bean);
                } catch (Exception e){
                    failedCount++;
                    failIds.add(bean.getRowNumber());
                    LOGGER.error("[取消发货]失败. {}, recordId:{}, merchantId:{}, {}", Thread.currentThread().getName(), recordId, merchantId, bean, e);
                }
            }
        } finally {
            // Runs in finally so the record is completed with whatever counts were reached, even
            // if the loop throws.
            completeHandler(failedCount, succeedCount, failIds);
        }
    }

    /**
     * 取消发货参数验证
     * @param bean
     * @return
     */
    public boolean checkParam(OrderFileDeliveryParam bean){
        // Rows missing an ERP ID or row number are rejected before any database read.
        if(StringUtils.isBlank(bean.getErpId()) || Objects.isNull(bean.getRowNumber())){
            BizLog.log("[取消发货]失败，参数验证失败");
            return false;
        }
        //验证订单是否是该商家的
        if(!isMerchantByOrderId(bean.getErpId(),String.valueOf(merchantId))){
            BizLog.log("[取消发货]订单与商家不对应，erpId:{}, merchantId:{}",bean.getErpId(),merchantId);
            return false;
        }
        return true;
    }

    /**
     * 判断订单与商家是否对应
     * @param merchantId
     * @param erpId
     * @return
     */
    private boolean isMerchantByOrderId(String erpId, String merchantId) {
        QihoErpOrderEntity erpOrderEntity = qihoErpOrderDAO.findByErpId(erpId);
        if(Objects.isNull(erpOrderEntity) || Objects.isNull(erpOrderEntity.getOrderId())){
            return Boolean.FALSE;
        }
        QihoOrderSnapshotEntity entity = qihoOrderSnapshotDAO.findByOrderId(erpOrderEntity.getOrderId());
        if(null == entity){
            return Boolean.FALSE;
        } else if (!StringUtils.equals(String.valueOf(entity.getMerchantId()), merchantId)){
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 任务完成处理
     * @param failedCount 失败条数
     * @param succeedCount 成功条数
     */
    private void completeHandler(int failedCount, int succeedCount,Set<Integer> failIds){
        DeliveryRecordEntity entity = new DeliveryRecordEntity();
        entity.setId(recordId);
        entity.setFailedCount(failedCount);
        entity.setSucceedCount(succeedCount);
        // This job reports no updated rows, so updatedCount is always written as 0.
        entity.setUpdatedCount(0);
        entity.setRemark(getCancelFailMsg(failIds));
        // The state is set to complete regardless of failures; partial failure shows only in the
        // counts and the remark.
        entity.setState(DeliveryRecordStateEnum.COMPLETE.getCode());
        boolean updatedState = orderFileDeliveryService.updateByIdSelective(entity);
        // A failed record update is only logged, and run still returns normally.
        if (!updatedState) {
            LOGGER.error("[取消发货]批量上传发物流单号-更新数据失败, id:{}", entity.getId());
        }
    }

    /**
     * 取消发货错误日志拼接
     * @param failIds
     * @return
     */
    private String getCancelFailMsg(Set<Integer> failIds){
        // Joins the failed row numbers with commas, so {3, 7} gives "3,7" in HashSet iteration
        // order; an empty set gives an empty string.
        String failMsg = StringUtils.join(failIds.iterator(),",");
        // Caps the remark at 2040 characters plus "......", for at most 2046 in total.
        if(2040 < failMsg.length()){
            failMsg = failMsg.substring(0,2040) + "......";
        }
        return failMsg;
    }

}
