/*
 * Audits a batch of shipment rows for ERP orders and records progress in a Redis hash. Before run,
 * the caller binds the hash with setProgressKey and loads rows with setParams. run then checks
 * each row with checkParam and, if it passes, calls auditOrder in a transaction of its own.
 * auditOrder either rewrites an existing logistics order and its order snapshot or creates a new
 * delivery. Counts and failed row numbers build up in run's locals and a per-thread buffer, and
 * updateCacheOps adds them to the hash, marks the task finished once processed rows reach
 * totalCount, and subscribes the saved post IDs.
 */
package com.soldatia.center.biz.runnable;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.google.common.collect.Lists;
import com.soldatia.center.api.enums.ErpStatusEnum;
import com.soldatia.center.api.enums.LogisticsOrderStatusEnum;
import com.soldatia.center.api.enums.YTOLogisticsStatusEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.WdtOrderAuditParams;
import com.soldatia.center.biz.bo.ExpressBo;
import com.soldatia.center.biz.bo.KuaiDi100Bo;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.biz.service.order.ErpOrderService;
import com.soldatia.center.common.dao.QihoErpOrderDAO;
import com.soldatia.center.common.dao.QihoItemMerchantDAO;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entity.order.QihoErpOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.enums.SeqBizTypeEnum;
import com.soldatia.center.common.support.SequenceNoBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Prototype scope gives each lookup from the Spring context a new instance, so the row list and
 * the bound hash belong to one task only.
 */
@Component
@Scope("prototype")
public class WdtAuditOrderRunnable implements Runnable{

    private final static Logger LOGGER = LoggerFactory.getLogger(WdtAuditOrderRunnable.class);

    /**
     * Whole-string match of 1 to 40 ASCII letters or digits: "YT123456" passes, while "YT-123", an
     * inner space or 41 characters fail.
     */
    private final static String NUM_AND_LETTER_REG_EX = "^[A-Za-z0-9]{1,40}$";

    /**
     * Appends failed row numbers to a hash field in one step on the Redis server, with a comma
     * between the old and the new value when the old one is not blank.
     */
    private final static DefaultRedisScript<Long> APPEND_FAIL_MSG_SCRIPT = new DefaultRedisScript<Long>(
            "local v = redis.call('HGET', KEYS[1], ARGV[1]) "
                    + "if (not v) or string.match(v, '^%s*$') then redis.call('HSET', KEYS[1], ARGV[1], ARGV[2]) "
                    + "else redis.call('HSET', KEYS[1], ARGV[1], v .. ',' .. ARGV[2]) end "
                    + "return 1", Long.class);

    /**
     * Rows to audit, filled by setParams; run reads them by index and never clears the list.
     */
    private final List<WdtOrderAuditParams> params = Lists.newArrayList();

    /**
     * Stays null until setProgressKey binds it, and updateCacheOps writes through it, so that
     * setter must be called before run.
     */
    private BoundHashOperations<String,String,String> ops;

    /**
     * Logistics code and post ID of each row that auditOrder saved, gathered per thread for the
     * subscription call at the end of updateCacheOps.
     */
    private  final ThreadLocal<List<LogisticsOrderEntity>> logisticsOrderEntityListLocal = new ThreadLocal(){
        @Override
        protected Object initialValue() {
            return new ArrayList<LogisticsOrderEntity>();
        }
    };

    /**
     * Failed row numbers, each written with a leading comma, so failing rows 3 and 7 give ",3,7".
     */
    private  final ThreadLocal<StringBuffer> failIdsLocal = new ThreadLocal(){
        @Override
        protected Object initialValue() {
            return new StringBuffer();
        }
    };

    @Resource(name = "stringRedisTemplate")
    private StringRedisTemplate redisTemplate;
    @Autowired
    private LogisticsOrderService logisticsOrderService;
    @Autowired
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;
    @Autowired
    private SequenceNoBuilder builder;
    @Autowired
    private QihoErpOrderDAO qihoErpOrderDAO;
    @Autowired
    private ErpOrderService erpOrderService;
    @Autowired
    private QihoItemMerchantDAO qihoItemMerchantDAO;
    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    @Autowired
    private KuaiDi100Bo kuaiDi100Bo;
    @Autowired
    private ExpressBo expressBo;
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Works through the rows one at a time and carries on after a failure, so one bad row never
     * stops the rest of the batch.
     */
    @Override
    public void run() {
        //失败数
        long failCount = 0;
        //更单数
        long updateCount = 0;
        //成功数
        long successCount = 0;
        try {
            int paramsSize = params.size();
            String failRowMsg = null;
            WdtOrderAuditParams param = null;
            for (int i = 0 ; i < paramsSize; i ++) {
                try {
                param = params.get(i);
                failRowMsg = String.valueOf(param.getRowNum());
                boolean checkFlag = checkParam(param);
                // A row that fails validation counts as a failure without a transaction being
                // opened.
                if (!checkFlag) {
                    failCount ++;
                    failIdsLocal.get().append(",").append(failRowMsg);
                    continue;
                }
                // 0 means an existing logistics order was updated, 1 means no ERP order was found,
                // 2 means a new delivery was created. Any other value is not counted.
                // auditOrder is called on this instance, not through its proxy, so its transaction is
                // opened here: a row that fails keeps none of its writes.
                final WdtOrderAuditParams row = param;
                int result = new TransactionTemplate(transactionManager).execute(status -> auditOrder(row));
                if (0 == result) {
                    updateCount ++;
                } else if ( 1 == result){
                    failCount ++;
                    failIdsLocal.get().append(",").append(failRowMsg);
                } else if (2 == result) {
                    successCount ++;
                }
                } catch (Exception e) {
                    // Any exception, including a QihoException that rolled back the row's
                    // transaction, counts the row as failed, and the loop moves on to the next
                    // row.
                    failCount ++;
                    failIdsLocal.get().append(",").append(failRowMsg);
                    LOGGER.error("旺店通订单审核失败",e);
                }
            }
        } finally {
            // The outer finally writes the totals even if the loop throws, and the inner one
            // clears both thread-locals even if that write fails, so a reused pool thread starts
            // its next task empty.
            try {
                updateCacheOps(failCount,updateCount,successCount,failIdsLocal.get().toString());
            } finally {
                failIdsLocal.remove();
                logisticsOrderEntityListLocal.remove();
            }
        }

    }

    /**
     * The counters in the hash are cumulative, so completion is judged on the summed
     * deliveryCount, failCount and updateCount against totalCount, not on this batch alone.
     */
    private void updateCacheOps(long failCount, long updateCount, long successCount, String failIds) {
        ops.increment("failCount",failCount);
        ops.increment("updateCount",updateCount);
        ops.increment("deliveryCount",successCount);
        // taskCurrent rises by exactly one per call, whatever the batch size.
        ops.increment("taskCurrent",1);
        String failMsgKey = "failMsg";
        if (StringUtils.isNotBlank(failIds)) {
            // substring(1) drops the leading comma: ",3,7" is stored as "3,7", and after an
            // existing "1" the field becomes "1,3,7".
            redisTemplate.execute(APPEND_FAIL_MSG_SCRIPT, Collections.singletonList(ops.getKey()),
                    failMsgKey, failIds.substring(1));
        }
        // The hash must already hold totalCount and startTime; the counters were just incremented
        // and so exist, but a missing totalCount or startTime makes the parse throw.
        int totalCount = Integer.parseInt(ops.get("totalCount"));
        int proCount = Integer.parseInt(ops.get("deliveryCount")) +
                Integer.parseInt(ops.get("failCount"))+
                Integer.parseInt(ops.get("updateCount"));
        // Example: totalCount 100 with 60 deliveries, 30 updates and 10 failures sums to 100, so
        // success, endTime and useTime are written.
        if (proCount >= totalCount) {
            ops.put("success",Boolean.TRUE.toString());
            long endTime = System.currentTimeMillis();
            ops.put("endTime",String.valueOf(endTime));
            long startTime = Long.parseLong(ops.get("startTime"));
            // More than 1000 ms is stored in whole seconds, so 2500 ms becomes "2秒"; 1000 ms or
            // less stays in milliseconds.
            if ((endTime-startTime) > 1000) {
                ops.put("useTime",((endTime-startTime)/1000)+"秒");
            } else {
                ops.put("useTime",(endTime-startTime)+"毫秒");
            }

        }
        // Runs after the counters are written, and its errors are only logged, so a failing
        // subscription leaves the progress hash as written.
        try{
            expressBo.subscribeExpress(BeanUtils.copyList(logisticsOrderEntityListLocal.get(), LogisticsOrderDo.class));
        } catch (Exception e) {
            LOGGER.error("订阅快递接口错误",e);
        }
    }

    /**
     * 检验参数
     * @param param
     * @return
     */
    public boolean checkParam(WdtOrderAuditParams param) {
        // Field checks run before the merchant query, so the database is only asked about rows
        // that are complete and well formed.
        if (StringUtils.isBlank(param.getPostId())||
                StringUtils.isBlank(param.getErpId())||
                StringUtils.isBlank(param.getMerchantId())) {
            return false;
        }
        if (StringUtils.isBlank(param.getLogisticsCode())||
                StringUtils.isBlank(param.getLogisticsName())) {
            return false;
        }
        //检查单号格式
        Pattern pat = Pattern.compile(NUM_AND_LETTER_REG_EX, Pattern.CASE_INSENSITIVE);
        // The post ID is trimmed before matching, so " YT123 " passes.
        Matcher matcher = pat.matcher(param.getPostId().trim());
        boolean rs = matcher.matches();
        if(!rs){
            return false;
        }
        //查询ERP订单是否属于当前商家
        int count = qihoItemMerchantDAO.findErpOrderMerchant(param.getErpId(),param.getMerchantId());
        // A count of zero means the ERP order is not linked to this merchant, and the row is
        // rejected.
        if (count == 0) {
            return false;
        }
        return true;
    }

    /**
     * With no ERP order it returns 1 and writes nothing; with an existing logistics order it
     * rewrites that order and its snapshot; otherwise it builds and creates a new delivery. A
     * zero-row update or any error while creating throws QihoException, which rolls back the
     * surrounding transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public int auditOrder(WdtOrderAuditParams param) throws QihoException {
            QihoErpOrderEntity erpOrderEntity = qihoErpOrderDAO.findByErpId(param.getErpId());
        if (null == erpOrderEntity) {
            //日志记录
            LOGGER.warn("查询ERP订单信息,ErpId:{}",param.getErpId());
            return 1;
        }
        //更新订单物流信息
        LogisticsOrderEntity logisticsOrderEntity = qihoLogisticsOrderDAO.findByErpId(param.getErpId());
        // An existing logistics order for this ERP ID is treated as a correction: only its
        // logistics code, name and post ID are overwritten.
        if (logisticsOrderEntity != null) {
            LogisticsOrderEntity entity = new LogisticsOrderEntity();
            entity.setLogisticsCode(param.getLogisticsCode());
            entity.setLogisticsName(param.getLogisticsName());
            entity.setPostId(param.getPostId());
            entity.setErpId(param.getErpId());
            // Zero updated rows throws before the snapshot is touched.
            if(0 == qihoLogisticsOrderDAO.updateByErpId(entity)){
                throw new QihoException("更新物流表和快照表的信息失败");
            }
            //更新快照
            QihoOrderSnapshotEntity orderSnapshot = new QihoOrderSnapshotEntity();
            orderSnapshot.setPostId(param.getPostId());
            orderSnapshot.setLogisticsName(param.getLogisticsName());
            orderSnapshot.setLogisticsCode(param.getLogisticsCode());
            orderSnapshot.setOrderId(logisticsOrderEntity.getOrderId());
            // The snapshot is found by the existing logistics order's order ID; if none matches,
            // the throw rolls back the logistics update made above.
            if (0 == qihoOrderSnapshotDAO.updateByOrderId(orderSnapshot)) {
                throw new QihoException("更新订单快照信息");
            }
            // Only logistics code and post ID are set on the queued entity; nothing is subscribed
            // until updateCacheOps runs.
            LogisticsOrderEntity logisticsOrderEntity1 = new LogisticsOrderEntity();
            logisticsOrderEntity1.setLogisticsCode(param.getLogisticsCode());
            logisticsOrderEntity1.setPostId(param.getPostId());
            logisticsOrderEntityListLocal.get().add(logisticsOrderEntity1);
            return 0;
        }
        LogisticsOrderEntity entity = getLogisticsEntity(param,erpOrderEntity);
        try {
            // The ERP status update and the delivery creation share this try, and a failure in
            // either is rethrown as QihoException, so the row is counted as failed and its
            // transaction rolls back.
            erpOrderService.updateErpStatus(entity.getErpId(), ErpStatusEnum.SUCCESS,ErpStatusEnum.TO_NOTIFY,null);
            logisticsOrderService.createLogisticsOrderBatchDelivery(entity);
            LogisticsOrderEntity logisticsOrderEntity1 = new LogisticsOrderEntity();
            logisticsOrderEntity1.setLogisticsCode(param.getLogisticsCode());
            logisticsOrderEntity1.setPostId(param.getPostId());
            logisticsOrderEntityListLocal.get().add(logisticsOrderEntity1);
            return 2;
        } catch (Exception e) {
            throw new QihoException("确认发货处理错误");
        }
    }


    /**
     * Buyer, item, SKU and province come from the ERP order, both status fields start at their
     * ACCEPT values, and a new logistics ID is drawn from the sequence builder keyed by item ID.
     */
    private LogisticsOrderEntity getLogisticsEntity(WdtOrderAuditParams wdtOrderAuditParam, QihoErpOrderEntity erpOrder) {
        LogisticsOrderEntity entity = new LogisticsOrderEntity();
        entity.setErpId(wdtOrderAuditParam.getErpId());
        /* 逗号分隔的postId只取第一个 */
        String postId = wdtOrderAuditParam.getPostId();
        int num  = postId.indexOf(44);
        if(num > -1){
            wdtOrderAuditParam.setPostId(postId.substring(0,num).trim());
        }else {
            entity.setPostId(postId.trim());
        }
        entity.setLogisticsCode(wdtOrderAuditParam.getLogisticsCode());
        entity.setLogisticsName(wdtOrderAuditParam.getLogisticsName());
        entity.setLogisticsStatus(YTOLogisticsStatusEnum.ACCEPT.getDesc());
        entity.setOrderStatus(LogisticsOrderStatusEnum.ACCEPT.getCode());
        entity.setConsumerName(erpOrder.getConsumerName());
        entity.setItemId(erpOrder.getItemId());
        entity.setItemName(erpOrder.getItemName());
        entity.setItemNo(erpOrder.getItemNo());
        entity.setLogisticsId(builder.createSeqNo(SeqBizTypeEnum.LOGISTICS, erpOrder.getItemId()));
        entity.setMobile(erpOrder.getMobile());
        entity.setOrderId(erpOrder.getOrderId());
        entity.setSkuNo(erpOrder.getSkuNo());
        entity.setProvince(erpOrder.getProvince());
        return entity;
    }

    /**
     * Every counter write in updateCacheOps goes through the hash bound here.
     */
    public void setProgressKey(String progressKey) {
        ops = redisTemplate.boundHashOps(progressKey);
    }

    /**
     * Appends rather than replaces, so calling it twice queues both lists.
     */
    public void setParams(List<WdtOrderAuditParams> params) {
        this.params.addAll(params);
    }
}
