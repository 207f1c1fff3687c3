/*
 * Confirms delivery for one batch of rows from an uploaded delivery file, run on a worker thread
 * while a job waits on a shared latch. Each row is checked, then, in its own transaction, it
 * either updates the tracking number of an order that already has a logistics order, or marks the
 * ERP order for notifying and creates a logistics order. Per-row outcomes are counted, reported to
 * the job and added into the stored delivery record under a class-wide lock. Entries for express
 * subscription gather in a thread-local list and are sent once the loop ends; the latch is counted
 * down on every path.
 */
package com.soldatia.center.biz.runnable;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.enums.ErpStatusEnum;
import com.soldatia.center.api.enums.LogisticsOrderStatusEnum;
import com.soldatia.center.api.enums.OrderBatchDeliveryEnum;
import com.soldatia.center.api.enums.YTOLogisticsStatusEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.OrderFileDeliveryParam;
import com.soldatia.center.api.util.BizLog;
import com.soldatia.center.biz.bo.ExpressBo;
import com.soldatia.center.biz.bo.KuaiDi100Bo;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.biz.job.OrderFileDeliveryJob;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.biz.service.order.ErpOrderService;
import com.soldatia.center.biz.service.order.OrderFileDeliveryService;
import com.soldatia.center.common.dao.QihoErpOrderDAO;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.daoh.qiho.order.DeliveryRecordMapper;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entity.order.QihoErpOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.order.DeliveryRecordEntity;
import com.soldatia.center.common.enums.SeqBizTypeEnum;
import com.soldatia.center.common.support.SequenceNoBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

@Component
@Scope(value = "prototype")
public class OrderFileConfirmDeliveryRunnable implements Runnable {

	private static final Logger LOGGER = LoggerFactory.getLogger(OrderFileConfirmDeliveryRunnable.class);

	/**
	 * One to forty ASCII letters or digits and nothing else; for example "YT123" passes, while "YT
	 * 123" or "YT-1" fails.
	 */
	private static final String NUM_AND_LETTER_REG_EX = "^[A-Za-z0-9]{1,40}$";

	// 当前任务ID
	private final Long recordId;

	// 商家ID
	private final Long merchantId;
		
	// 当前文件总数
	private final Integer totalCount;
	

	// 物流代码
	private final String logisticsCode;

	// 物流名称
	private final String logisticsName;

	/**
	 * Shared with the job and the other batch tasks; this task counts it down exactly once,
	 * whether the batch is dropped or finished.
	 */
	private final CountDownLatch countDownLatch;

	/**
	 * The rows this task handles; a null or empty list makes checkCommonParam drop the whole
	 * batch.
	 */
	private final List<OrderFileDeliveryParam> deliveryBeanList;
	
	/**
	 * Receives each failing row number as it occurs and the three counts when the loop ends.
	 */
	private final OrderFileDeliveryJob orderFileDeliveryJob;

	@Autowired
	private SequenceNoBuilder builder;

	@Autowired
	private KuaiDi100Bo kuaiDi100Bo;

	@Autowired
	private QihoErpOrderDAO qihoErpOrderDAO;

	@Autowired
	private ErpOrderService erpOrderService;

	@Autowired
	private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

	@Autowired
	private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;

	@Autowired
	private LogisticsOrderService logisticsOrderService;
	
	@Resource
    private ExpressBo expressBo;

	@Resource
	private OrderFileDeliveryService orderFileDeliveryService;

	@Resource
	private DeliveryRecordMapper deliveryRecordMapper;

	@Resource
	private PlatformTransactionManager transactionManager;
    /**
     * Filled by auditOrder during run with the code and post id of each row written, then emptied
     * with remove() in run's finally so a pooled thread does not carry entries into its next task.
     */
    private final ThreadLocal<List<LogisticsOrderEntity>> logisticsOrderEntityListLocal = 
            new ThreadLocal<List<LogisticsOrderEntity>>() {
                protected List<LogisticsOrderEntity> initialValue() {
                    return new ArrayList<>();
                }
            };
	
	/**
	 * Only the values read from the record dto are kept, not the dto itself; the injected members
	 * are filled only when the instance is created by the Spring container.
	 */
	public OrderFileConfirmDeliveryRunnable(OrderFileDeliveryJob orderFileDeliveryJob, DeliveryRecordDto recordDto,
			String logisticsName, CountDownLatch countDownLatch, List<OrderFileDeliveryParam> deliveryBeanList) {
		this.orderFileDeliveryJob = orderFileDeliveryJob;
		this.countDownLatch = countDownLatch;
		this.recordId = recordDto.getId();
		this.merchantId = recordDto.getMerchantId();
		this.totalCount = recordDto.getTotalCount();
		this.logisticsCode = recordDto.getLogisticsCode();
		this.logisticsName = logisticsName;
		this.deliveryBeanList = deliveryBeanList;
	}

	@Override
	public void run() {
		// The batch is dropped before any row is counted or any record is updated; the latch is
		// still counted down, so the job waiting for every batch goes on.
		if (!checkCommonParam()) {
			countDownLatch.countDown();
			return;
		}
		// These counts cover only the rows of this task; completeHandler adds them to the counts
		// already stored for the record.
		int failedCount = 0;
		int updatedCount = 0;
		int succeedCount = 0;
		try {
			for (OrderFileDeliveryParam bean : deliveryBeanList) {
				try {
					boolean checkFlag = checkParam(bean);
					if (!checkFlag) {
						failedCount++;
						// The row number lets the job report which lines of the file failed.
						orderFileDeliveryJob.setConfirmFailId(bean.getRowNumber());
						continue;
					}
					// auditOrder is called on this instance, not through its proxy, so its transaction is
					// opened here: a row that fails keeps none of its writes.
					OrderBatchDeliveryEnum result = new TransactionTemplate(transactionManager).execute(status -> auditOrder(bean));
					if (OrderBatchDeliveryEnum.UPDATED == result) {
						updatedCount++;
					} else if (OrderBatchDeliveryEnum.SUCCEED == result) {
						succeedCount++;
					} else if (OrderBatchDeliveryEnum.FAILED == result) {
						failedCount++;
						orderFileDeliveryJob.setConfirmFailId(bean.getRowNumber());
					}
					BizLog.log("[确认发货] {} recordId:{}, merchantId:{}, result:{}, {}",
							Thread.currentThread().getName(), recordId, merchantId, result.getName(), bean);
				} catch (Exception e) {
					// Any exception, including one that made the template roll back the row,
					// counts the row as failed, and the loop goes on with the next row.
					failedCount++;
					orderFileDeliveryJob.setConfirmFailId(bean.getRowNumber());
					LOGGER.error("[确认发货]错误。{}, recordId:{}, merchantId:{}, {}",
							Thread.currentThread().getName(), recordId, merchantId, bean, e);
				}
			}
		} finally {
			// Runs even if the loop itself throws, so the job gets the counts for the rows reached
			// so far.
			orderFileDeliveryJob.setConfirmFailedCount(failedCount);
			orderFileDeliveryJob.setConfirmSucceedCount(succeedCount);
			orderFileDeliveryJob.setConfirmUpdatedCount(updatedCount);
			try {
				completeHandler(failedCount, succeedCount, updatedCount);
				try {
                    // Runs only after completeHandler returns normally; a subscription failure is
                    // just logged, so it changes no count and never blocks the latch countdown.
                    expressBo.subscribeExpress(BeanUtils.copyList(logisticsOrderEntityListLocal.get(), LogisticsOrderDo.class));
				} catch (Exception e) {
                    LOGGER.error("[确认发货]订阅快递100接口错误", e);
				}
			} finally {
				logisticsOrderEntityListLocal.remove();
				countDownLatch.countDown();
			}
		}
	}

	/**
	 * Every field listed must be present; a total count of zero is treated as missing too.
	 */
	public boolean checkCommonParam() {
		if (CollectionUtils.isEmpty(deliveryBeanList) || Objects.equals(null, recordId)
				|| Objects.equals(null, merchantId)) {
			BizLog.log("[确认发货]参数错误，数据、任务ID、商家ID为空");
			return false;
		}
		if (StringUtils.isBlank(logisticsCode) || StringUtils.isBlank(logisticsName)
				|| Objects.equals(null, totalCount) || totalCount.equals(0)) {
			BizLog.log("[确认发货]参数错误，物流编码、物流名称、总条数为空");
			return false;
		}
		return true;
	}

	/**
	 * False for a blank post id or ERP id, a null row number, or a post id that, once trimmed,
	 * does not match the letter-and-digit pattern.
	 */
	public boolean checkParam(OrderFileDeliveryParam bean) {
		if (StringUtils.isBlank(bean.getPostId()) || StringUtils.isBlank(bean.getErpId())
				|| Objects.isNull(bean.getRowNumber())) {
			return false;
		}
		Pattern pattern = Pattern.compile(NUM_AND_LETTER_REG_EX, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(bean.getPostId().trim());
		if (!matcher.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * FAILED when the ERP order is missing or belongs to another merchant, UPDATED when a
	 * logistics order already exists for the ERP id, SUCCEED when one is created; a thrown
	 * exception makes the surrounding template roll back every write of the row.
	 */
	@Transactional(rollbackFor = Exception.class)
	public OrderBatchDeliveryEnum auditOrder(OrderFileDeliveryParam bean) {
		QihoErpOrderEntity erpOrderEntity = qihoErpOrderDAO.findByErpId(bean.getErpId());
		if (null == erpOrderEntity) {
			BizLog.log("[确认发货]查询ERP订单信息, erpId:{}", bean.getErpId());
			// 查不到Erp数据
			return OrderBatchDeliveryEnum.FAILED;
		}
		if (!isMerchantByOrderId(erpOrderEntity.getOrderId(), String.valueOf(merchantId))) {
			BizLog.log("[确认发货]订单与商家不对应, orderId:{}, merchantId:{}", erpOrderEntity.getOrderId(), merchantId);
			// Erp对应订单不是当前商家订单
			return OrderBatchDeliveryEnum.FAILED;
		}
		// 根据ERPID获取快递相关信息;
		LogisticsOrderEntity logisticsOrderEntity = qihoLogisticsOrderDAO.findByErpId(bean.getErpId());
		if (logisticsOrderEntity != null) {
			// 当前订单已发货，更新物流信息
			LogisticsOrderEntity entity = new LogisticsOrderEntity();
			entity.setLogisticsCode(logisticsCode);
			entity.setLogisticsName(logisticsName);
			entity.setPostId(bean.getPostId());
			entity.setErpId(bean.getErpId());
			// Zero rows updated throws, so the row's transaction rolls back and run counts the row
			// as failed.
			if (0 == qihoLogisticsOrderDAO.updateByErpId(entity)) {
				throw new QihoException("更新物流表和快照表的信息失败");
			}
			QihoOrderSnapshotEntity orderSnapshot = new QihoOrderSnapshotEntity();
			orderSnapshot.setLogisticsCode(logisticsCode);
			orderSnapshot.setLogisticsName(logisticsName);
			orderSnapshot.setPostId(bean.getPostId());
			orderSnapshot.setOrderId(logisticsOrderEntity.getOrderId());
			// Throwing here also undoes the logistics order update made just above, since both run
			// in the same transaction.
			if (0 == qihoOrderSnapshotDAO.updateByOrderId(orderSnapshot)) {
				throw new QihoException("更新订单快照信息");
			}
			
			// 订阅快递100接口
			    LogisticsOrderEntity logisticsOrderEntity1 = new LogisticsOrderEntity();
            logisticsOrderEntity1.setLogisticsCode(logisticsCode);
            logisticsOrderEntity1.setPostId(bean.getPostId());
            // Subscription needs only the logistics code and post id, so a bare entity carries
            // just those two.
            logisticsOrderEntityListLocal.get().add(logisticsOrderEntity1);
			return OrderBatchDeliveryEnum.UPDATED;
		} else {
			// 处理
			LogisticsOrderEntity entity = getLogisticsEntity(bean, erpOrderEntity);
			try {
				// The ERP status moves from SUCCESS to TO_NOTIFY before the logistics order is
				// created; any exception from either step is rethrown as a QihoException so the
				// row's transaction rolls back.
				erpOrderService.updateErpStatus(entity.getErpId(), ErpStatusEnum.SUCCESS,
						ErpStatusEnum.TO_NOTIFY, null);
				logisticsOrderService.createLogisticsOrderBatchDelivery(entity);
				
				// 订阅快递100接口
                LogisticsOrderEntity logisticsOrderEntity1 = new LogisticsOrderEntity();
                logisticsOrderEntity1.setLogisticsCode(logisticsCode);
                logisticsOrderEntity1.setPostId(bean.getPostId());
                logisticsOrderEntityListLocal.get().add(logisticsOrderEntity1);
			} catch (Exception e) {
				throw new QihoException("[确认发货]处理错误");
			}
			return OrderBatchDeliveryEnum.SUCCEED;
		}
	}

	
	
	/**
	 * Builds a logistics order in ACCEPT state, copying buyer, item and address fields from the
	 * ERP order and taking a new logistics id from the sequence builder keyed by the item id.
	 */
	private LogisticsOrderEntity getLogisticsEntity(OrderFileDeliveryParam bean, QihoErpOrderEntity erpOrder) {
		LogisticsOrderEntity entity = new LogisticsOrderEntity();
		entity.setErpId(bean.getErpId());
		String postId = bean.getPostId();
		int num = postId.indexOf(',');
		if(num > -1){
			bean.setPostId(postId.substring(0, num).trim());
		} else{
			entity.setPostId(postId.trim());
		}
		entity.setLogisticsCode(logisticsCode);
		entity.setLogisticsName(logisticsName);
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
	 * Compares as strings, so a null merchant id on the snapshot becomes "null" and does not
	 * match; a missing snapshot also returns false.
	 */
	private boolean isMerchantByOrderId(String orderId, String merchantId) {
		QihoOrderSnapshotEntity entity = qihoOrderSnapshotDAO.findByOrderId(orderId);
		if (null == entity) {
			return Boolean.FALSE;
		}
		if (!StringUtils.equals(String.valueOf(entity.getMerchantId()), merchantId)) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	/**
	 * 完成后处理业务
	 */
	private void completeHandler(int failedCount, int succeedCount, int updatedCount) {
		// Locks on the class so tasks in this JVM that update the same record do not interleave
		// the read and the write; for example, a stored failed count of 3 plus 2 from this batch
		// writes 5.
		synchronized (OrderFileConfirmDeliveryRunnable.class) {
			DeliveryRecordEntity recordEntity = getRecordEntity(recordId);
			DeliveryRecordEntity entity = new DeliveryRecordEntity();
			entity.setId(recordId);
			// With no stored record, this batch's counts are written unchanged.
			if(null == recordEntity){
				entity.setFailedCount(failedCount);
				entity.setSucceedCount(succeedCount);
				entity.setUpdatedCount(updatedCount);
			} else{
				entity.setFailedCount(failedCount + recordEntity.getFailedCount());
				entity.setSucceedCount(succeedCount + recordEntity.getSucceedCount());
				entity.setUpdatedCount(updatedCount + recordEntity.getUpdatedCount());
			}
			// A failed update is only logged, so run still goes on to subscription and the latch
			// countdown.
			if (!orderFileDeliveryService.updateByIdSelective(entity)) {
				LOGGER.error("[确认发货]更新失败, id:{}", entity.getId());
			}
		}
	}
	
	private DeliveryRecordEntity getRecordEntity(Long id){
		return deliveryRecordMapper.selectById(id);
	}
}
