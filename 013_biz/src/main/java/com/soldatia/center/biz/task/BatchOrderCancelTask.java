/*
 * Runs one batch order-cancellation job. Order rows come from an Excel file fetched through
 * OSSFileService when the task type is 2 or less, or from the three-argument init otherwise.
 * Duplicates are then dropped, matching order snapshots are loaded in one query, and each
 * remaining order is checked and cancelled through OrderService. Progress goes to a Redis hash
 * named by the task id (totalCount, handleCount, status, failLines, failNum), which can be read
 * while the job runs. The task row and per-line failure details are written through the mappers.
 * An init method must be called before run, and the prototype bean keeps per-run state in fields,
 * so each job needs its own instance.
 */
package com.soldatia.center.biz.task;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.order.BatchOrderCancelDto;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.biz.service.OSSFileService;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.task.bo.OrderCancelDo;
import com.soldatia.center.biz.task.to.OrderCancelTo;
import com.soldatia.center.common.daoh.qiho.OrderConfirmTaskDetailMapper;
import com.soldatia.center.common.daoh.qiho.OrderConfirmTaskMapper;
import com.soldatia.center.common.daoh.qiho.OrderSnapshotMapper;
import com.soldatia.center.common.entityd.qiho.OrderConfirmTaskDetailEntity;
import com.soldatia.center.common.entityd.qiho.OrderConfirmTaskEntity;
import com.soldatia.center.common.entityd.qiho.OrderSnapshotEntity;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class BatchOrderCancelTask implements Runnable {

    private Logger logger = LoggerFactory.getLogger(BatchOrderCancelTask.class);
    @Autowired
    private OSSFileService ossFileService;
    private BatchOrderCancelDto dto;

    @Autowired
    StringRedisTemplate redisTemplate;
    /**
     * Bound to the Redis hash whose key is the task id, so every put and increment lands in that
     * one hash.
     */
    private BoundHashOperations<String, String, String> ops;

    private OrderConfirmTaskEntity taskEntity;
    /**
     * Scratch detail record that checkParam rebuilds for each row and handlerBos then stores on
     * failure, so the two methods share it through this field.
     */
    private OrderConfirmTaskDetailEntity detailEntity;

    @Autowired
    OrderConfirmTaskMapper orderConfirmTaskMapper;
    @Autowired
    OrderConfirmTaskDetailMapper orderConfirmTaskDetailMapper;
    @Autowired
    OrderService orderService;
    @Autowired
    OrderSnapshotMapper orderSnapshotMapper;
    private long startTime;

    private int failNum;
    private String failLines = "";

    List<OrderCancelDo> dos;
    List<OrderConfirmTaskDetailEntity> detailEntities = Lists.newArrayList();
    Map<String, OrderSnapshotEntity> entityMap;

    private String remark;


    public void init(BatchOrderCancelDto batchOrderCancelDto, OrderConfirmTaskEntity taskEntity) {
        this.dto = batchOrderCancelDto;
        ops = redisTemplate.boundHashOps(dto.getTaskId());
        startTime = System.currentTimeMillis();
        this.taskEntity = taskEntity;
    }

    /**
     * Same as the two-argument init but also supplies rows; when the task type is 2 or less, run
     * replaces them with the rows read from the Excel file.
     */
    public void init(BatchOrderCancelDto batchOrderCancelDto, OrderConfirmTaskEntity taskEntity,List<OrderCancelDo> dos) {
        this.dos = dos;
        this.dto = batchOrderCancelDto;
        ops = redisTemplate.boundHashOps(dto.getTaskId());
        startTime = System.currentTimeMillis();
        this.taskEntity = taskEntity;
    }


    @Override
    public void run() {
        if (dto.getTaskType() <= 2) {
            getOrderDosByExcel();
        }
        // Runs before checkDos, so totalCount and allNum include duplicate rows; checkDos still
        // bumps handleCount for each duplicate, so handleCount can reach totalCount.
        initTask();
        checkDos();
        // With no rows left, the lookup and processing are skipped, but handlerResult still closes
        // the task.
        if (!dos.isEmpty()) {
            getStringOrderSnapshotEntityMap();
            handlerBos();
        }
        handlerResult();

    }


    private void checkDos() {
        List<OrderCancelDo> list = Lists.newArrayList();
        List<String> maps = Lists.newArrayList();
        for (OrderCancelDo aDo : dos) {
            if (StringUtils.isNotBlank(aDo.getOrderId())&&maps.contains(aDo.getOrderId())) {
                OrderConfirmTaskDetailEntity detailEntity = new OrderConfirmTaskDetailEntity();
                detailEntity.setOrderId(aDo.getOrderId());
                detailEntity.setOrderConfirmTaskId(taskEntity.getId());
                detailEntity.setLineNum(aDo.getLineNum());
                detailEntity.setFailMsg("订单ID重复");
                detailEntities.add(detailEntity);
                this.failNum++;
                this.failLines = failLines + aDo.getLineNum() + ",";
                ops.increment("handleCount", 1L);
                continue;
            }
            maps.add(aDo.getOrderId());
            list.add(aDo);
        }
        dos = list;
    }

    /**
     * Failure details go in as one batch insert, skipped when empty; the task is then marked
     * finished (status 1) with its elapsed time since init.
     */
    private void handlerResult() {
        if (!detailEntities.isEmpty()) {
            orderConfirmTaskDetailMapper.batchInsert(detailEntities);
        }
        ops.put("status", "over");
        ops.put("failLines", failLines);
        ops.put("failNum", String.valueOf(failNum));
        taskEntity.setConsumeTime(System.currentTimeMillis() - startTime);
        taskEntity.setFailNum(failNum);
        taskEntity.setTaskStatus(1);
        orderConfirmTaskMapper.updateByPrimaryKeySelective(taskEntity);
    }


    /**
     * 逐条校验并取消订单
     */
    public void handlerBos() {
        // Each row passes or fails on its own; an exception on one row is recorded and the loop
        // moves on.
        for (OrderCancelDo bo : dos) {
            Integer lineNum = bo.getLineNum();
            try {
                OrderSnapshotEntity orderSnapshotEntity = entityMap.get(bo.getOrderId());
                boolean checkFlag = checkParam(bo, orderSnapshotEntity, lineNum);
                if (!checkFlag) {
                    // Adds the detail record that checkParam just filled for this row, so
                    // checkParam must run before this line.
                    this.detailEntities.add(detailEntity);
                    this.failNum++;
                    this.failLines = failLines + lineNum + ",";
                    continue;
                }

                orderService.orderCancel(bo.getOrderId(), getRemark());
            } catch (Exception e) {
                this.failNum++;
                this.failLines = failLines + lineNum + ",";
                // Reuses the detail record built by checkParam for this row and overwrites its
                // message with the exception text.
                detailEntity.setFailMsg("数据库操作异常!" + e.getMessage());
                detailEntities.add(detailEntity);
                continue;
            } finally {
                // Runs for passed, rejected and failed rows alike, so handleCount grows by one per
                // row.
                ops.increment("handleCount", 1L);
            }
        }
    }



    /**
     * Status 0 marks a task still in progress; with zero rows it is marked finished (1) at once.
     */
    private void initTask() {
        ops.put("totalCount", String.valueOf(dos.size()));
        ops.put("status", "handling");
        taskEntity.setAllNum(dos.size());
        if (dos.size() == 0) {
            taskEntity.setTaskStatus(1);
        } else {
            taskEntity.setTaskStatus(0);
        }
        orderConfirmTaskMapper.updateByPrimaryKeySelective(taskEntity);
    }

    /**
     * Checks run in order and the first failure sets the message: error cell, blank id, unknown
     * order, ERP delivery, wrong status, then merchant. For the error-cell marker the stored order
     * id is cleared.
     */
    private boolean checkParam(OrderCancelDo orderCancelDo, OrderSnapshotEntity orderSnapshotEntity, int lineNum) {
        detailEntity = new OrderConfirmTaskDetailEntity();
        detailEntity.setOrderId(orderCancelDo.getOrderId());
        detailEntity.setOrderConfirmTaskId(taskEntity.getId());
        detailEntity.setLineNum(lineNum);

        if ("ERROR_CELL".equals(orderCancelDo.getOrderId())) {
            detailEntity.setOrderId("");
            detailEntity.setFailMsg("错误的单元格");
            return false;
        }
        if (StringUtils.isBlank(orderCancelDo.getOrderId())) {
            detailEntity.setFailMsg("订单ID为空!");
            return false;
        }
        if (orderSnapshotEntity == null) {
            detailEntity.setFailMsg("订单不存在!");
            return false;
        }
        if (orderSnapshotEntity.getDelivery().equals("ERP")){
            detailEntity.setFailMsg("ERP订单操作失败!");
            return false;
        }
        // Only orders waiting to be sent or waiting for approval can be cancelled here.
        if (!OrderStatusEnum.TO_SEND.getCode().equals(orderSnapshotEntity.getOrderStatus())
                && !OrderStatusEnum.TO_APPROVE.getCode().equals(orderSnapshotEntity.getOrderStatus())) {
            detailEntity.setFailMsg("订单非待发货或待审核状态!");
            return false;
        }
        // A merchant id of -1 accepts the order whatever merchant owns it.
        if ((orderCancelDo.getMerchantId() == -1)) {
            return true;
        }
        if (!orderCancelDo.getMerchantId().equals(orderSnapshotEntity.getMerchantId())) {
            detailEntity.setFailMsg("不属于导入的商家!");
            return false;
        }
        return true;
    }


    /**
     * 根据excel解析出待处理的实体列表
     */
    private void getOrderDosByExcel() {
        // Reads only the order id column. A header or parse error is logged and leaves an empty
        // list, so the task then ends with zero rows.
        InputStream input = ossFileService.getOssFileInputStream(dto.getFileUrl());
        ImportParams params = new ImportParams();
        String[] importFields = new String[]{
                "订单ID",
        };
        params.setImportFields(importFields);
        params.setKeyIndex(null);
        List<OrderCancelTo> list = Lists.newArrayList();
        // The try-with-resources closes the OSS stream whether or not parsing succeeds.
        try (InputStream closingInput = input) {
            list = ExcelImportUtil.importExcel(closingInput, OrderCancelTo.class, params);
        } catch (Exception e) {
            logger.warn("导入文件的表头格式不正确!");
        }
        List<OrderCancelDo> dos = Lists.newArrayList();
        for (OrderCancelTo to : list) {
            // Blank rows are dropped here without being counted or reported.
            if (StringUtils.isBlank(to.getOrderId())) {
                continue;
            }
            OrderCancelDo bo = new OrderCancelDo ();
            bo.setLineNum(to.getRowNum());
            bo.setOrderId(to.getOrderId().trim());
            bo.setMerchantId(dto.getMerchantId());
            dos.add(bo);
        }
        this.dos = dos;
    }

    /**
     * 批量获取订单标识Map集合
     */
    private void getStringOrderSnapshotEntityMap() {
        List<String> orderIds = Lists.newArrayList();
        for (OrderCancelDo orderCancelBo : dos) {
            orderIds.add(orderCancelBo.getOrderId());
        }
        List<OrderSnapshotEntity> entities = orderSnapshotMapper.selectByOrderIds(orderIds);
        Map<String, OrderSnapshotEntity> entityMap = Maps.newHashMap();
        for (OrderSnapshotEntity entity : entities) {
            entityMap.put(entity.getOrderId(), entity);
        }
        this.entityMap = entityMap;
    }

    /**
     * Null becomes an empty string, so orderCancel never gets a null remark.
     */
    public String getRemark() {
        if (remark == null) {
            return "";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
