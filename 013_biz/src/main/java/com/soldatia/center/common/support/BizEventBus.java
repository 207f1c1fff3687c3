package com.soldatia.center.common.support;

import java.util.concurrent.ExecutorService;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;
import com.soldatia.center.common.annotations.AsyncEvent;
import com.soldatia.center.common.annotations.BizEventListener;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * The program's event bus on Guava's EventBus. Every @BizEventListener bean is registered at
 * start; an event whose class is marked @AsyncEvent reaches its listeners on the executor, any
 * other on the posting thread.
 */
@Component
public class BizEventBus implements SmartInitializingSingleton {

    private final ApplicationContext context;
    private final EventBus syncBus = new EventBus("biz");
    private final EventBus asyncBus;

    public BizEventBus(ApplicationContext context, ExecutorService executorService) {
        this.context = context;
        this.asyncBus = new AsyncEventBus("biz-async", executorService);
    }

    @Override
    public void afterSingletonsInstantiated() {
        for (Object listener : context.getBeansWithAnnotation(BizEventListener.class).values()) {
            syncBus.register(listener);
            asyncBus.register(listener);
        }
    }

    public void post(Object event) {
        if (event.getClass().isAnnotationPresent(AsyncEvent.class)) {
            asyncBus.post(event);
        } else {
            syncBus.post(event);
        }
    }
}
