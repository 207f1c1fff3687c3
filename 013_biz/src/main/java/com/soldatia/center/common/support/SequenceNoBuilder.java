package com.soldatia.center.common.support;

import com.soldatia.center.common.enums.SeqBizTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Numbers for orders and logistics orders: the type's prefix, the time to the second, a four-digit
 * section from the item id and a four-digit counter of the type kept in Redis.
 */
@Component
public class SequenceNoBuilder {

    private static final String COUNTER_KEY = "center:seqno:";

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    public String createSeqNo(SeqBizTypeEnum type, Long itemId) {
        Long count = stringRedisTemplate.opsForValue().increment(COUNTER_KEY + type.name());
        long section = itemId == null ? 0 : Math.abs(itemId % 10000);
        return type.getPrefix() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d%04d", section, count % 10000);
    }
}
