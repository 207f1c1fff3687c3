/*
 * Takes the rows findByAppIdList returns for the window from one hour ago to now, counts them per
 * app id, and keeps the apps at or above the configured threshold. It looks up those apps' names
 * in the statistics mapper. It then sends one DingTalk text to the robot at
 * dingtalk.mediaorder.url, with one line per app in ascending id order. Nothing is sent when no
 * app reaches the threshold.
 */
package com.soldatia.center.biz.bo;

import com.google.common.collect.Maps;
import com.soldatia.center.common.dao.QihoChannelInfoDAO;
import com.soldatia.center.common.dao.QihoConfigDAO;
import com.soldatia.center.common.daoh.qihostatistics.BaiqiTuiaAppStatisMapper;
import com.soldatia.center.common.entity.QihoConfigEntity;
import com.soldatia.center.common.entity.order.QihoChannelInfoEntity;
import com.soldatia.center.common.util.DingTalkUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Media app order monitor. Counts each media app's orders of the last hour and sends one alert
 * naming every app whose count reached the configured ceiling (APP_ORDER_NUM_MONITOR_THRESHOLD, a
 * positive whole number, else 100).
 */
@Component
public class AppMonitorBo {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppMonitorBo.class);

    private static final long DEFAULT_ORDER_NUM_THRESHOLD = 100L;

    @Value("${dingtalk.mediaorder.url}")
    private String dingTalkRobot;

    @Autowired
    private QihoChannelInfoDAO qihoChannelInfoDAO;

    @Autowired
    private QihoConfigDAO qihoConfigDAO;

    @Autowired
    private BaiqiTuiaAppStatisMapper baiqiTuiaAppStatisMapper;

    public void exeTask() {
        Map<String, Object> param = Maps.newHashMap();
        // Both bounds come from the clock at run time; runs closer together than an hour see
        // overlapping windows and can report the same orders again.
        param.put("startTime", new DateTime().minusHours(1).toDate());
        param.put("endTime", new Date());
        List<QihoChannelInfoEntity> orders = qihoChannelInfoDAO.findByAppIdList(param);

        // Rows without an app id are dropped, and each remaining row counts as one order, so three
        // rows with app 7 give 7 -> 3. The TreeMap keeps ids sorted, which fixes the order of the
        // message lines.
        Map<Long, Long> orderNumMap = orders.stream().filter(e -> e.getAppId() != null)
                .collect(Collectors.groupingBy(QihoChannelInfoEntity::getAppId, TreeMap::new, Collectors.counting()));
        // Read once per run, so a config change applies from the next run.
        long threshold = getOrderNumThreshold();
        // At or above: with threshold 100, an app with exactly 100 orders is reported.
        List<Long> warningAppIds = orderNumMap.entrySet().stream().filter(e -> e.getValue() >= threshold)
                .map(Map.Entry::getKey).collect(Collectors.toList());
        if (warningAppIds.isEmpty()) {
            return;
        }

        Map<Long, String> appNameMap = Maps.newHashMap();
        // Apps the mapper does not return get an empty name in the message rather than the text
        // null.
        baiqiTuiaAppStatisMapper.listMediaByAppIds(new ArrayList<>(warningAppIds))
                .forEach(e -> appNameMap.put(e.getAppId(), e.getAppName()));
        StringBuilder msg = new StringBuilder("媒体订单量监控告警：\n");
        for (Long appId : warningAppIds) {
            msg.append("媒体ID：").append(appId)
                    .append("，媒体名称：").append(StringUtils.defaultString(appNameMap.get(appId)))
                    .append("，近一小时订单数：").append(orderNumMap.get(appId))
                    .append("\n");
        }
        msg.append("请及时关注");
        DingTalkUtil.sendTextMessageWith(msg.toString(), dingTalkRobot, true);
    }

    private long getOrderNumThreshold() {
        QihoConfigEntity configEntity = qihoConfigDAO.findConfigByName("APP_ORDER_NUM_MONITOR_THRESHOLD");
        String value = configEntity == null ? null : configEntity.getConfigValue();
        // isNumeric rejects null, empty, signs and decimals, so -5, 1.5 or a missing row fall back
        // to 100. The string 0 passes isNumeric but fails the positive test. A digit string too
        // long for a long makes parseLong throw NumberFormatException.
        if (!StringUtils.isNumeric(value) || Long.parseLong(value) <= 0) {
            LOGGER.warn("媒体订单量告警阈值未配置或错误，返回默认阈值，配置的value是：{}", value);
            return DEFAULT_ORDER_NUM_THRESHOLD;
        }
        return Long.parseLong(value);
    }
}
