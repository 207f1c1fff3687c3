/*
 * Queues SMS notifications for prize orders. Each call takes a YunPianNoteSendRunnable bean from
 * the Spring context, gives it the order snapshots and submits it to the injected executor. The
 * single-order overload wraps its argument in a list. The result is always true and is returned
 * before any message is sent, so it says nothing about delivery.
 */
package com.soldatia.center.biz.bo;

import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.biz.runnable.YunPianNoteSendRunnable;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

/**
 * 发送获奖短信通知
 */
@Service
public class NoteGainBo implements ApplicationContextAware{

    private ApplicationContext context;

    @Resource
    private ExecutorService executorService;

    public Boolean sendGainNote(OrderSnapshotDto orderSnapshotDto){
        return sendGainNote(Lists.newArrayList(orderSnapshotDto));
    }

    public Boolean sendGainNote(List<OrderSnapshotDto> orderSnapshotDtos){

        YunPianNoteSendRunnable noteSendTask = context.getBean(YunPianNoteSendRunnable.class);
        noteSendTask.setOrderSnapshotDtos(orderSnapshotDtos);

        executorService.submit(noteSendTask);
        return true;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.context = applicationContext;
    }
}
