/*
 * Runs one batch order-confirm or order-update job. Rows of order id and tracking number come from
 * an Excel file when the task type is 2 or less, or from the three-argument init otherwise. After
 * duplicates are removed, order snapshots and ERP order records are looked up in bulk. The rows
 * are then moved to a queue, and five runnables from the Spring context (OrderConfirmBoRunnable
 * for types 0 and 3, OrderUpdateBoRunnable for 1 and 4) are submitted to a shared static pool,
 * each given this task and a latch. The task exposes the queue, maps and task row through getters
 * and gathers results in a concurrent set, an atomic counter and synchronized add methods. When
 * the latch opens, results go to the Redis hash named by the task id and to the task tables, and
 * collected logistics records are posted as a KuaiDi100Event.
 */
package com.soldatia.center.biz.task;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.dubbo.common.utils.ConcurrentHashSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Uninterruptibles;
import com.soldatia.center.api.dto.order.BatchOrderConfirmDto;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.biz.event.KuaiDi100Event;
import com.soldatia.center.biz.service.OSSFileService;
import com.soldatia.center.biz.service.logistics.LogisticsService;
import com.soldatia.center.biz.task.bo.OrderConfirmDo;
import com.soldatia.center.biz.task.to.OrderConfirmTo;
import com.soldatia.center.common.dao.QihoErpOrderDAO;
import com.soldatia.center.common.daoh.qiho.OrderConfirmTaskDetailMapper;
import com.soldatia.center.common.daoh.qiho.OrderConfirmTaskMapper;
import com.soldatia.center.common.daoh.qiho.OrderSnapshotMapper;
import com.soldatia.center.common.entity.order.QihoErpOrderEntity;
import com.soldatia.center.common.entityd.qiho.OrderConfirmTaskDetailEntity;
import com.soldatia.center.common.entityd.qiho.OrderConfirmTaskEntity;
import com.soldatia.center.common.entityd.qiho.OrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsEntity;
import com.soldatia.center.common.support.BizEventBus;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Scope;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class BatchOrderTask implements Runnable {

    private Logger logger = LoggerFactory.getLogger(BatchOrderTask.class);

    /**
     * Static, so every instance shares it: 20 core threads, up to 35, and a queue of 200; when the
     * queue and threads are all full, submit throws RejectedExecutionException.
     */
    private static final ExecutorService executorService = new ThreadPoolExecutor(20, 35, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(200));
    @Autowired
    LogisticsService logisticsService;
    @Autowired
    OrderSnapshotMapper orderSnapshotMapper;
    @Autowired
    OSSFileService ossFileService;

    BatchOrderConfirmDto dto;

    OrderConfirmTaskEntity taskEntity;

    /**
     * A plain list: checkDos adds to it before any worker starts, and later adds go through
     * synchronized addDetailEntity.
     */
    List<OrderConfirmTaskDetailEntity> detailEntities = Lists.newArrayList();

    List<LogisticsOrderDo> logisticsOrderDos = Lists.newArrayList();

    @Autowired
    OrderConfirmTaskMapper orderConfirmTaskMapper;
    @Autowired
    OrderConfirmTaskDetailMapper orderConfirmTaskDetailMapper;
    @Autowired
    StringRedisTemplate redisTemplate;
    @Autowired
    private ApplicationContext context;
    @Autowired
    private BizEventBus eventBus;
    @Autowired
    private QihoErpOrderDAO qihoErpOrderDAO;

    BoundHashOperations<String, String, String> ops;
    LinkedBlockingQueue<OrderConfirmDo> blockingQueue = new LinkedBlockingQueue<>();
    Map<String, OrderSnapshotEntity> entityMap;
    Map<String, QihoErpOrderEntity> erpOrderEntityMap;
    /**
     * A concurrent set, so each failing line number appears once whichever thread adds it.
     */
    final ConcurrentHashSet<Integer> failLines = new ConcurrentHashSet();
    long startTime;
    AtomicInteger failNum = new AtomicInteger(0);

    List<OrderConfirmDo> dos = null;

    /**
     * Set only when rows come from Excel; its code and name are stamped on each row.
     */
    BaiqiLogisticsEntity logisticsEntity = null;

    @Override
    public void run() {
        if (dto.getTaskType()<=2){
            getOrderDosByExcel();
        }
        // Runs before checkDos, so totalCount includes duplicates, which checkDos then counts in
        // handleCount.
        updateTask();
        checkDos();
        if (!dos.isEmpty()) {
            getStringOrderSnapshotEntityMap();
            handlerBos();
        }
        handlerResult();
    }


    /**
     * Same duplicate rule as the cancel task: the first row per non-blank order id is kept and
     * later ones become failures, here also recording the tracking number.
     */
    private void checkDos() {
        List<OrderConfirmDo> list = Lists.newArrayList();
        List<String> maps = Lists.newArrayList();
        for (OrderConfirmDo aDo : dos) {
            if (StringUtils.isNotBlank(aDo.getOrderId())&&maps.contains(aDo.getOrderId())) {
                OrderConfirmTaskDetailEntity detailEntity = new OrderConfirmTaskDetailEntity();
                detailEntity.setOrderId(aDo.getOrderId());
                detailEntity.setOrderConfirmTaskId(taskEntity.getId());
                detailEntity.setPostId(aDo.getPostId());
                detailEntity.setLineNum(aDo.getLineNum());
                detailEntity.setFailMsg("订单ID重复");
                detailEntities.add(detailEntity);
                failLines.add(aDo.getLineNum());
                failNum.addAndGet(1);
                ops.increment("handleCount", 1L);
                continue;
            }
            maps.add(aDo.getOrderId());
            list.add(aDo);
        }
        dos = list;
    }

    public void init(BatchOrderConfirmDto batchOrderConfirmDto, OrderConfirmTaskEntity taskEntity){
        this.dto = batchOrderConfirmDto;
        ops = redisTemplate.boundHashOps(dto.getTaskId());
        startTime = System.currentTimeMillis();
        this.taskEntity = taskEntity;
    }

    public void init(BatchOrderConfirmDto batchOrderConfirmDto, OrderConfirmTaskEntity taskEntity,List<OrderConfirmDo> dos) {
        this.dos = dos;
        this.dto = batchOrderConfirmDto;
        ops = redisTemplate.boundHashOps(dto.getTaskId());
        startTime = System.currentTimeMillis();
        this.taskEntity = taskEntity;
    }

    /**
     * 将记录放入队列，由5个线程并发处理
     */
    public void handlerBos() {
        try {
            blockingQueue.addAll(dos);
            dos.clear();

            CountDownLatch countDownLatch = new CountDownLatch(5);
            for (int i = 0; i < 5; i++) {
                OrderBoRunnable boRunnable = null;
                if (dto.getTaskType()==0||dto.getTaskType()==3) {
                    boRunnable = context.getBean(OrderConfirmBoRunnable.class, this, countDownLatch);
                }
                else if (dto.getTaskType()==1||dto.getTaskType()==4){
                    boRunnable = context.getBean(OrderUpdateBoRunnable.class, this, countDownLatch);
                }
                try {
                    executorService.submit(boRunnable);
                } catch (RejectedExecutionException e) {
                    // A rejected runnable never runs, so the latch is counted down here instead,
                    // keeping the wait below from depending on it.
                    countDownLatch.countDown();
                }
            }
            // Waits until the latch reaches zero and keeps waiting through interrupts.
            Uninterruptibles.awaitUninterruptibly(countDownLatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also stores the express code from the request on the task row.
     */
    public void updateTask() {
        ops.put("totalCount", String.valueOf(dos.size()));
        ops.put("status", "handling");
        taskEntity.setAllNum(dos.size());
        taskEntity.setLogisticsCode(dto.getExpress());
        if (dos.size() == 0) {
            taskEntity.setTaskStatus(1);
        } else {
            taskEntity.setTaskStatus(0);
        }
        orderConfirmTaskMapper.updateByPrimaryKeySelective(taskEntity);
    }


    /**
     * 根据excel解析出待处理的实体列表
     */
    public void getOrderDosByExcel() {
        // Looked up from the express code in the request and used for every row of the file.
        logisticsEntity = logisticsService.findByCode(dto.getExpress());
        InputStream input = ossFileService.getOssFileInputStream(dto.getFileUrl());
        ImportParams params = new ImportParams();
        String[] importFields = new String[]{
                "订单ID",
                "物流单号"
        };
        params.setImportFields(importFields);
        params.setKeyIndex(null);
        List<OrderConfirmTo> list = Lists.newArrayList();
        // A header or parse error is logged and leaves an empty list; the finally block closes the
        // stream through OSSFileService either way.
        try {
            list = ExcelImportUtil.importExcel(input, OrderConfirmTo.class, params);
        } catch (Exception e) {
            logger.warn("导入文件的表头格式不正确!");
        } finally {
            if (input != null) {
                ossFileService.closeInputStream(input);
            }
        }
        List<OrderConfirmDo> dos = Lists.newArrayList();
        for (OrderConfirmTo orderConfirmTo : list) {
            // A row is skipped only when both order id and tracking number are blank, so rows
            // missing just one still go through the checks.
            if (StringUtils.isBlank(orderConfirmTo.getOrderId())
                    &&StringUtils.isBlank(orderConfirmTo.getPostId())) {
                continue;
            }
            // Builds each row from the parsed one via BeanUtils.copy, then sets logistics,
            // merchant and line number and trims both ids.
            OrderConfirmDo orderConfirmDo = BeanUtils.copy(orderConfirmTo, OrderConfirmDo.class);
            orderConfirmDo.setLogisticsCode(logisticsEntity.getLogisticsCode());
            orderConfirmDo.setLogisticsName(logisticsEntity.getLogisticsName());
            orderConfirmDo.setMerchantId(dto.getMerchantId());
            orderConfirmDo.setLineNum(orderConfirmTo.getRowNum());
            if (StringUtils.isNotBlank(orderConfirmDo.getOrderId())) {
                orderConfirmDo.setOrderId(orderConfirmDo.getOrderId().trim());
            }
            if (StringUtils.isNotBlank(orderConfirmDo.getPostId())) {
                orderConfirmDo.setPostId(orderConfirmDo.getPostId().trim());
            }
            dos.add(orderConfirmDo);
        }
        this.dos = dos;
    }

    /**
     * 批量获取订单标识Map集合
     */
    public void getStringOrderSnapshotEntityMap() {
        List<String> orderIds = Lists.newArrayList();
        for (OrderConfirmDo orderConfirmBo : dos) {
            orderIds.add(orderConfirmBo.getOrderId());
        }
        List<OrderSnapshotEntity> entities = orderSnapshotMapper.selectByOrderIds(orderIds);
        Map<String, OrderSnapshotEntity> entityMap = Maps.newHashMap();
        for (OrderSnapshotEntity entity : entities) {
            entityMap.put(entity.getOrderId(), entity);
        }

        List<QihoErpOrderEntity> erpOrderEntities = qihoErpOrderDAO.findByOrderIds(orderIds);
        Map<String, QihoErpOrderEntity> erpMaps = Maps.newHashMap();
        for (QihoErpOrderEntity entity : erpOrderEntities) {
            erpMaps.put(entity.getOrderId(),entity);
        }

        this.erpOrderEntityMap = erpMaps;
        this.entityMap = entityMap;
    }

    /**
     * Unlike the cancel task, this writes Redis before the database.
     */
    public void handlerResult() {
        ops.put("status", "over");
        // Joined in the set's iteration order, not line order, and with no trailing comma, e.g.
        // {4, 9} may give "4,9".
        ops.put("failLines", StringUtils.join(failLines.iterator(), ","));
        ops.put("failNum", String.valueOf(failNum.intValue()));
        if (!detailEntities.isEmpty()) {
            orderConfirmTaskDetailMapper.batchInsert(detailEntities);
        }
        taskEntity.setConsumeTime(System.currentTimeMillis() - startTime);
        taskEntity.setFailNum(failNum.intValue());
        taskEntity.setTaskStatus(1);
        orderConfirmTaskMapper.updateByPrimaryKeySelective(taskEntity);
        // The event is posted only when the runnables collected at least one logistics record.
        if (!logisticsOrderDos.isEmpty()) {
            KuaiDi100Event event = new KuaiDi100Event();
            event.setLogisticsOrderDos(logisticsOrderDos);
            this.eventBus.post(event);
        }
    }

    public LinkedBlockingQueue<OrderConfirmDo> getBlockingQueue() {
        return blockingQueue;
    }

    public Map<String, OrderSnapshotEntity> getEntityMap() {
        return entityMap;
    }


    public Map<String, QihoErpOrderEntity> getErpOrderEntityMap() {
        return erpOrderEntityMap;
    }

    public OrderConfirmTaskEntity getTaskEntity() {
        return taskEntity;
    }

    /**
     * The lock serializes adds to the plain ArrayList fields so runnables on pool threads can call
     * these methods concurrently.
     */
    public synchronized void addDetailEntity(OrderConfirmTaskDetailEntity detailEntity){
        this.detailEntities.add(detailEntity);
    }

    public synchronized void addLogistics(LogisticsOrderDo logisticsOrderDo) {
        this.logisticsOrderDos.add(logisticsOrderDo);
    }
}
