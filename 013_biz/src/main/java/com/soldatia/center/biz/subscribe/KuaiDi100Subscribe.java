/*
 * Listens on the business event bus for KuaiDi100 events and hands each event's logistics orders
 * to the express component's subscribeExpress.
 */
package com.soldatia.center.biz.subscribe;

import com.google.common.eventbus.Subscribe;
import com.soldatia.center.biz.bo.ExpressBo;
import com.soldatia.center.biz.event.KuaiDi100Event;
import com.soldatia.center.common.annotations.BizEventListener;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
@BizEventListener
public class KuaiDi100Subscribe {

    @Resource
    private ExpressBo expressBo;

    @Subscribe
    public void handle(KuaiDi100Event kuaiDi100Event){
        // The list is passed on unchanged, so subscribeExpress decides what an empty or null list
        // means.
        expressBo.subscribeExpress(kuaiDi100Event.getLogisticsOrderDos());
    }

}
