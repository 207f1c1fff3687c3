/*
 * Marks logistics orders as signed (SUCCESS) in steps on one prototype instance. First setParams
 * and setProgressKey are called; then enableFilter loads each order by id and keeps those not yet
 * signed; then run updates each kept order through LogisticsOrderService. Progress goes to a Redis
 * hash under progressKey, with one increment per order in successCount or failCount.
 */
package com.soldatia.center.biz.runnable;

import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.enums.LogisticsOrderStatusEnum;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Signs logistics orders off (签收成功), given by id, counting in the Redis hash progressKey
 * (kept a day) how many were signed (successCount) and how many failed (failCount).
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class LogisticsOrderSignRunnable implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogisticsOrderSignRunnable.class);

    @Autowired
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;
    @Autowired
    private LogisticsOrderService logisticsOrderService;
    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    private String progressKey;

    private List<LogisticsOrderDto> params;

    /**
     * Filled only by enableFilter and never cleared, so run does nothing unless enableFilter ran
     * first, and each further call of enableFilter adds its orders again.
     */
    private final List<LogisticsOrderEntity> enabled = Lists.newArrayList();

    public void setProgressKey(String progressKey) {
        this.progressKey = progressKey;
    }

    public void setParams(List<LogisticsOrderDto> params) {
        this.params = params;
    }

    /** Keeps the orders that exist and are not signed off yet; answers how many. */
    public int enableFilter() {
        for (LogisticsOrderDto dto : params) {
            // A null id is skipped without a lookup, the same as an id with no row.
            LogisticsOrderEntity order = dto.getId() == null ? null : qihoLogisticsOrderDAO.findById(dto.getId());
            if (order != null && !StringUtils.equals(order.getOrderStatus(), LogisticsOrderStatusEnum.SUCCESS.getCode())) {
                enabled.add(order);
            }
        }
        return enabled.size();
    }

    @Override
    public void run() {
        for (LogisticsOrderEntity order : enabled) {
            // The counter starts as success and switches only when the update throws, so each kept
            // order is counted once: with three orders and one failing update, successCount ends
            // at 2 and failCount at 1.
            String counter = "successCount";
            try {
                order.setOrderStatus(LogisticsOrderStatusEnum.SUCCESS.getCode());
                order.setLogisticsStatus(LogisticsOrderStatusEnum.SUCCESS.getDesc());
                logisticsOrderService.updateStatus(order);
            } catch (Exception e) {
                LOGGER.warn("物流单签收失败 id={}", order.getId(), e);
                counter = "failCount";
            }
            stringRedisTemplate.opsForHash().increment(progressKey, counter, 1);
        }
        // The day-long expiry is set after the loop, so it restarts with each run; with no kept
        // orders the hash was never written and there is nothing to expire.
        stringRedisTemplate.expire(progressKey, 1, TimeUnit.DAYS);
    }
}
