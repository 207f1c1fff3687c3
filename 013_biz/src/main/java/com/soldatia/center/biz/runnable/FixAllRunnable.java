package com.soldatia.center.biz.runnable;

import com.soldatia.center.biz.event.FixCheckEvent;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.support.BizEventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Repairs the logistics orders created from fromDate to endDate ("yyyy-MM-dd HH:mm:ss") one day
 * at a time: each day goes to FixCheckEvent with the other keys as given. With delete "true" the
 * repeated rows of an order's waybill in that time are deleted first, the oldest staying.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FixAllRunnable implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(FixAllRunnable.class);

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final Map param;

    @Autowired
    private BizEventBus bizEventBus;
    @Autowired
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;

    public FixAllRunnable(Map param) {
        this.param = param;
    }

    @Override
    public void run() {
        try {
            Date from = DateUtils.parseDate(String.valueOf(param.get("fromDate")), PATTERN);
            Date end = DateUtils.parseDate(String.valueOf(param.get("endDate")), PATTERN);
            if ("true".equals(String.valueOf(param.get("delete")))) {
                LOGGER.info("快递 修复 删除重复记录 {} 条", qihoLogisticsOrderDAO.deleteRepeat(from, end));
            }
            for (Date day = from; day.before(end); ) {
                Date next = DateUtils.addDays(day, 1);
                Map<Object, Object> dayParam = new HashMap<>(param);
                dayParam.put("fromDate", day);
                dayParam.put("endDate", next.before(end) ? next : end);
                bizEventBus.post(new FixCheckEvent(dayParam));
                day = next;
            }
        } catch (Exception e) {
            LOGGER.error("快递 修复失败 param={}", param, e);
        }
    }
}
