/*
 * Takes one pending delivery record, reads its spreadsheet from OSS, and either confirms or
 * cancels shipment for the listed rows. For a confirm record, the rows are cut into chunks of 100,
 * each chunk is handed to a prototype runnable on the shared thread pool, and the method waits on
 * a latch. The public setConfirm* methods add counts and failed row numbers into instance state,
 * which is then written to the record and cleared. A cancel record goes to the pool as one task
 * and is not awaited. Each start method calls doStart again in its finally block, so pending
 * records are handled one after another until getJob returns null.
 */
package com.soldatia.center.biz.job;

import com.alibaba.dubbo.common.utils.ConcurrentHashSet;
import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.enums.DeliveryRecordStateEnum;
import com.soldatia.center.api.enums.DeliveryRecordTypeEnum;
import com.soldatia.center.api.params.OrderFileDeliveryParam;
import com.soldatia.center.api.util.BizLog;
import com.soldatia.center.api.util.FileDeliveryUtil;
import com.soldatia.center.biz.runnable.OrderFileCancelDeliveryRunnable;
import com.soldatia.center.biz.runnable.OrderFileConfirmDeliveryRunnable;
import com.soldatia.center.biz.service.OSSFileService;
import com.soldatia.center.biz.service.logistics.LogisticsService;
import com.soldatia.center.biz.service.order.OrderFileDeliveryService;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsEntity;
import com.soldatia.center.common.entityd.qiho.order.DeliveryRecordEntity;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class OrderFileDeliveryJob extends AbstractQihoSimpleElasticJob implements ApplicationContextAware {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderFileDeliveryJob.class);

    /**
     * The pool is shared by confirm and cancel work. For the largest allowed confirm file of 10000
     * rows there are 100 chunks: 20 start on core threads and 80 wait in the queue of 210. That
     * stays below the queue limit, so extra threads and rejection are not reached by one such
     * file.
     */
    private static final ExecutorService EXECUTOR_ORDER_DELIVERY =
            new ThreadPoolExecutor(20, 30,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(210));

    /**
     * Running totals for the current confirm record, keyed by the three count keys below. A key is
     * absent until the first merge or reset, so get returns null for it until then.
     */
    private final ConcurrentHashMap<String, Integer> COUNT_MAP_CONFIRM = new ConcurrentHashMap<>();

    /**
     * Row numbers reported as failed for the current confirm record; duplicates collapse into one
     * entry.
     */
    private final ConcurrentHashSet<Integer> FAIL_ID_SET_CONFIRM = new ConcurrentHashSet<>();

    /**
     * Set for the whole confirm run, including the wait for all chunks, and cleared in
     * resetConfirmState.
     */
    private volatile boolean PROCESSING_CONFIRM = false;

    /**
     * Covers only reading and submitting a cancel record, not the cancellation work that runs
     * later in the pool.
     */
    private volatile boolean PROCESSING_CANCEL = false;

    private ApplicationContext context;

    @Autowired
    private OSSFileService ossFileService;

    @Resource
    private LogisticsService logisticsService;

    @Resource
    private OrderFileDeliveryService orderFileDeliveryService;

    private String failedCountKey = "FailedCount";

    private String succeedCountKey = "SucceedCount";

    private String updatedCountKey= "UpdatedCount";

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.info("start: 批量上传发物流单号批量发货");
        try {
            doStart();
        } catch (Exception e) {
            LOGGER.error("批量上传发物流单号批量发货错误", e);
        }
        LOGGER.info("end: 批量上传发物流单号批量发货");
    }

    public void doStart() {
        // A record whose type is neither confirm nor cancel is not processed or marked, and no
        // further record is fetched in this run.
        DeliveryRecordDto recordDto = orderFileDeliveryService.getJob();
        if (null == recordDto) {
            LOGGER.info("批量上传发物流单号，没有要执行的任务");
            return;
        }
        if (DeliveryRecordTypeEnum.CONFIRM.getCode().equals(recordDto.getRecordType())) {
            confirmDeliveryStart(recordDto);
        } else if(DeliveryRecordTypeEnum.CANCEL.getCode().equals(recordDto.getRecordType())) {
            cancelDeliveryStart(recordDto);
        }
    }

    public void confirmDeliveryStart(DeliveryRecordDto recordDto) {
        // While a confirm run is in progress, this call returns before the record is touched.
        if (PROCESSING_CONFIRM) {
            LOGGER.warn("[确认发货]任务正在运行中。{}", recordDto);
            return;
        }
        setConfirmRunning();
        InputStream input = null;
        try {
            input = ossFileService.getOssFileInputStream(recordDto.getFileUrl());
            // Null check: a missing file marks the record as an error, and the finally block still
            // resets state and fetches the next record.
            if (Objects.equal(null, input)) {
                BizLog.log("[确认发货]OSS文件不存在。ossUrl:{}", recordDto.getFileUrl());
                orderFileDeliveryService.setStateError(recordDto.getId(), "OSS文件不存在");
                return;
            }
            List<OrderFileDeliveryParam> list = FileDeliveryUtil.getExcelContent(recordDto, input);
            if (CollectionUtils.isEmpty(list)) {
                BizLog.log("[确认发货]Excel文件内容错误。ossUrl:{}", recordDto.getFileUrl());
                orderFileDeliveryService.setStateError(recordDto.getId(), "Excel文件内容错误。");
                return;
            }
            int totalCount = list.size();
            // Exactly 10000 rows is still accepted; 10001 marks the record as an error.
            if (10000 < totalCount) {
                BizLog.log("[确认发货]物流数量大于1万条。ossUrl:{}", recordDto.getFileUrl());
                orderFileDeliveryService.setStateError(recordDto.getId(), "数量大于1万条。");
                return;
            }
            // A failed state update is only logged; the rows are still processed.
            if (!orderFileDeliveryService.setStateRunning(recordDto.getId(), totalCount)) {
                LOGGER.error("[确认发货]更新任务为处理中失败。id:{}", recordDto.getId());
            }
            String logisticsName = getLogisticsNameByCode(recordDto.getLogisticsCode());
            // The partitions are consecutive views of the list. For example, 250 rows give parts
            // of 100, 100 and 50, so the latch starts at 3.
            List<List<OrderFileDeliveryParam>> parts = Lists.partition(list, 100);
            CountDownLatch countDownLatch = new CountDownLatch(parts.size());
            //分配发货任务
            for (List<OrderFileDeliveryParam> data : parts) {
                addConfirmDeliveryJob(countDownLatch, recordDto, logisticsName, data);
            }
            // Blocks until the latch reaches zero, which needs one countDown per part from the
            // runnables. Only then are the shared totals complete.
            countDownLatch.await();
            BizLog.log("[确认发货]所有工作线程都已完成, id:{}", recordDto.getId());
            DeliveryRecordEntity entity = new DeliveryRecordEntity();
            entity.setId(recordDto.getId());
            // Reads the totals that the chunks merged in. A key that no chunk and no earlier reset
            // has written yields null here.
            entity.setFailedCount(COUNT_MAP_CONFIRM.get(failedCountKey));
            entity.setSucceedCount(COUNT_MAP_CONFIRM.get(succeedCountKey));
            entity.setUpdatedCount(COUNT_MAP_CONFIRM.get(updatedCountKey));
            entity.setRemark(getConfirmFailMsg());
            entity.setState(DeliveryRecordStateEnum.COMPLETE.getCode());
            if (!orderFileDeliveryService.updateByIdSelective(entity)) {
                LOGGER.error("[确认发货]批量上传发物流单号-更新数据失败, id:{}", entity.getId());
            }
        } catch (Exception e) {
            // Parse errors, rejected submissions and an interrupted await all end here, and the
            // whole record is marked as failed.
            LOGGER.error("[确认发货]OSS文件Input错误。{}", recordDto, e);
            orderFileDeliveryService.setStateError(recordDto.getId(), "导入文件错误");
            return;
        } finally {
            // The reset must come before doStart. Otherwise the next confirm record would hit the
            // still-set flag, and it would inherit this record's totals and failed rows.
            resetConfirmState();
            // The inner finally closes this record's stream even if the chained doStart throws.
            // The stream stays open until every later record in the chain is done.
            try {
                doStart();
            } finally {
                if (null != input) {
                    ossFileService.closeInputStream(input);
                }
            }
        }
    }

    /**
     * Same checks as confirmDeliveryStart, but the rows are not awaited. The flag is cleared and
     * the next record is fetched as soon as the task is queued, and no completion counts are
     * written here.
     */
    public void cancelDeliveryStart(DeliveryRecordDto recordDto) {
        if (PROCESSING_CANCEL) {
            LOGGER.warn("[取消发货]任务正在运行中。{}", recordDto);
            return;
        }
        setCancelRunning();
        InputStream input = null;
        try {
            input = ossFileService.getOssFileInputStream(recordDto.getFileUrl());
            if (Objects.equal(null, input)) {
                BizLog.log("[取消发货]OSS文件不存在。ossUrl:{}", recordDto.getFileUrl());
                orderFileDeliveryService.setStateError(recordDto.getId(), "OSS文件不存在");
                return;
            }
            List<OrderFileDeliveryParam> list = FileDeliveryUtil.getExcelContent(recordDto, input);
            if (CollectionUtils.isEmpty(list)) {
                BizLog.log("[取消发货]Excel文件内容错误。ossUrl:{}", recordDto.getFileUrl());
                orderFileDeliveryService.setStateError(recordDto.getId(), "Excel文件内容错误");
                return;
            }
            int totalCount = list.size();
            if (10000 < totalCount) {
                BizLog.log("[取消发货]物流数量大于1万条。ossUrl:{}", recordDto.getFileUrl());
                orderFileDeliveryService.setStateError(recordDto.getId(), "数量大于1万条。");
                return;
            }
            if (!orderFileDeliveryService.setStateRunning(recordDto.getId(), totalCount)) {
                LOGGER.error("[取消发货]更新任务为处理中失败。id:{}", recordDto.getId());
            }
            // All rows, up to 10000, go to a single runnable instead of chunks of 100.
            addCancelDeliveryJob(recordDto, list);
        } catch (Exception e) {
            LOGGER.error("[取消发货]OSS文件Input错误。{}", recordDto, e);
            orderFileDeliveryService.setStateError(recordDto.getId(), "导入文件错误");
            return;
        } finally {
            resetCancelState();
            doStart();
            if (null != input) {
                ossFileService.closeInputStream(input);
            }
        }
    }

    private void addConfirmDeliveryJob(CountDownLatch countDownLatch, DeliveryRecordDto recordDto,
                                       String logisticsName, List<OrderFileDeliveryParam> data) {
        // getBean with arguments builds the runnable from these constructor arguments. It receives
        // this job, so it can reach the public setConfirm* methods, and the latch it shares with
        // the waiting thread.
        OrderFileConfirmDeliveryRunnable runnable = context.getBean(
                OrderFileConfirmDeliveryRunnable.class,
                this,
                recordDto,
                logisticsName,
                countDownLatch,
                data
        );
        // With the pool full, submit throws a rejection exception, which reaches the catch in
        // confirmDeliveryStart.
        EXECUTOR_ORDER_DELIVERY.submit(runnable);
    }

    private void addCancelDeliveryJob(DeliveryRecordDto recordDto, List<OrderFileDeliveryParam> data) {
        OrderFileCancelDeliveryRunnable runnable = context.getBean(
                OrderFileCancelDeliveryRunnable.class, recordDto, data);
        EXECUTOR_ORDER_DELIVERY.submit(runnable);
    }

    /**
     * ConcurrentHashMap.merge adds atomically per key, so parallel chunks can report without
     * locks. For example, calls with 3 and then 5 leave 8.
     */
    public void setConfirmFailedCount(int value) {
        COUNT_MAP_CONFIRM.merge(failedCountKey, value, Integer::sum);
    }

    public void setConfirmSucceedCount(int value) {
        COUNT_MAP_CONFIRM.merge(succeedCountKey, value, Integer::sum);
    }

    public void setConfirmUpdatedCount(int value) {
        COUNT_MAP_CONFIRM.merge(updatedCountKey, value, Integer::sum);
    }

    public void setConfirmFailId(Integer rowNumber) {
        FAIL_ID_SET_CONFIRM.add(rowNumber);
    }

    private String getConfirmFailMsg() {
        // Set order is unspecified, so the row numbers come out comma-joined but unsorted. An
        // empty set gives an empty string.
        String failMsg = StringUtils.join(FAIL_ID_SET_CONFIRM.iterator(), ",");
        // The result is cut to 2040 characters with six dots added, so it is at most 2046
        // characters long.
        if (2040 < failMsg.length()) {
            failMsg = failMsg.substring(0, 2040) + "......";
        }
        return failMsg;
    }

    private void setConfirmRunning() {
        PROCESSING_CONFIRM = true;
    }

    /**
     * Zeroes the three totals instead of removing them, so records after the first read 0 rather
     * than null when nothing was merged.
     */
    private void resetConfirmState() {
        PROCESSING_CONFIRM = false;

        COUNT_MAP_CONFIRM.put(failedCountKey, 0);
        COUNT_MAP_CONFIRM.put(succeedCountKey, 0);
        COUNT_MAP_CONFIRM.put(updatedCountKey, 0);

        FAIL_ID_SET_CONFIRM.clear();
    }

    private void setCancelRunning() {
        PROCESSING_CANCEL = true;
    }

    private void resetCancelState() {
        PROCESSING_CANCEL = false;
    }

    /**
     * An unknown code yields an empty name instead of null.
     */
    private String getLogisticsNameByCode(String code) {
        BaiqiLogisticsEntity entity = logisticsService.findByCode(code);
        if (null == entity) {
            return "";
        }
        return entity.getLogisticsName();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }
}
