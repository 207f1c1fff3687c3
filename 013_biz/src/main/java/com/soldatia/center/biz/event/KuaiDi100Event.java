/*
 * Wraps a list of logistics order objects as an AsyncEvent-annotated payload; the setter stores
 * whatever list it is given, null included, without copying it.
 */
package com.soldatia.center.biz.event;

import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.common.annotations.AsyncEvent;

import java.util.List;

@AsyncEvent
public class KuaiDi100Event {
    
    private List<LogisticsOrderDo> logisticsOrderDos;

    public List<LogisticsOrderDo> getLogisticsOrderDos() {
        return logisticsOrderDos;
    }

    public void setLogisticsOrderDos(List<LogisticsOrderDo> logisticsOrderDos) {
        this.logisticsOrderDos = logisticsOrderDos;
    }
}
