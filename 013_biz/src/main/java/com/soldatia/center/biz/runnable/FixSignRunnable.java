package com.soldatia.center.biz.runnable;

import com.soldatia.center.biz.bo.ExpressBirdBo;
import com.soldatia.center.biz.bo.ExpressBo;
import com.soldatia.center.biz.bo.KuaiDi100Bo;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * A worker of a repair: takes logistics orders from the queue until it is empty and has each
 * queried again by the platform that traces it (KuaiDi100 for its trace type, else the express
 * bird); counts the latch down when done.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FixSignRunnable implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(FixSignRunnable.class);

    private final LinkedBlockingQueue<LogisticsOrderEntity> queue;

    private final CountDownLatch countDownLatch;

    @Autowired
    private ExpressBirdBo expressBirdBo;
    @Autowired
    private KuaiDi100Bo kuaiDi100Bo;

    public FixSignRunnable(LinkedBlockingQueue<LogisticsOrderEntity> queue, CountDownLatch countDownLatch) {
        this.queue = queue;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void run() {
        try {
            LogisticsOrderEntity order;
            while ((order = queue.poll()) != null) {
                try {
                    if (Objects.equals(order.getTraceType(), ExpressBo.TRACE_TYPE_KUAIDI100)) {
                        kuaiDi100Bo.queryStatus(order);
                    } else {
                        expressBirdBo.queryStatus(order.getLogisticsCode(), order.getPostId(), order.getOrderId());
                    }
                } catch (Exception e) {
                    LOGGER.warn("快递签收 修复失败 postId={}", order.getPostId(), e);
                }
            }
        } finally {
            countDownLatch.countDown();
        }
    }
}
