/*
 * Checks the last hour of orders for media whose share of invalid orders is too high, stores each
 * hit and posts one DingTalk alert. doTask runs the steps in a fixed order. It counts invalid
 * orders per media id, counts channel-info rows for those same ids, and reads both thresholds from
 * config with fallbacks. Each media whose total reaches the volume threshold and whose invalid
 * share reaches the rate threshold becomes a MediaWarningDto, which is given its name, saved and
 * listed in the message. State passes between steps only as local maps and lists.
 */
package com.soldatia.center.biz.bo;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.media.MediaWarningDto;
import com.soldatia.center.api.enums.ordertmp.OrderTmpStatusEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;
import com.soldatia.center.common.dao.QihoChannelInfoDAO;
import com.soldatia.center.common.dao.QihoConfigDAO;
import com.soldatia.center.common.daoh.qiho.media.BaiqiMediaWarningMapper;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderTmpExtMapper;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderTmpMapper;
import com.soldatia.center.common.daoh.qihostatistics.BaiqiTuiaAppStatisMapper;
import com.soldatia.center.common.entity.QihoConfigEntity;
import com.soldatia.center.common.entity.order.QihoChannelInfoEntity;
import com.soldatia.center.common.entityd.qiho.media.BaiqiMediaWarningEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderTmpExtEntity;
import com.soldatia.center.common.entityd.qihostatistics.BaiqiTuiaAppStatisEntity;
import com.soldatia.center.common.util.DingTalkUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class MediaOrderBo {

    private static final Logger LOGGER = LoggerFactory.getLogger(MediaOrderBo.class);

    /**
     * 默认的告警阈值
     */
    private static final BigDecimal DEAULT_THRESHOLD = new BigDecimal("0.1");

    /**
     * 告警的下限阈值
     */
    private static final BigDecimal MIN_THRESHOLD = new BigDecimal("0.01");

    /**
     * 告警的上限阈值
     */
    private static final BigDecimal MAX_THRESHOLD = new BigDecimal("1");

    /**
     * 默认的一小时内订单数量阈值
     */
    private static final BigDecimal DEFAULT_ORDER_NUM_THRESHOLD = new BigDecimal("10");

    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 25.0000 prints as 25 and
     * 33.3300 as 33.33.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * Robot address passed to DingTalkUtil, read from the dingtalk.mediaorder.url property.
     */
    @Value("${dingtalk.mediaorder.url}")
    private String dingTalkRobot;

    @Autowired
    private BaiqiOrderTmpMapper baiqiOrderTmpMapper;

    @Autowired
    private BaiqiOrderTmpExtMapper baiqiOrderTmpExtMapper;

    @Autowired
    private QihoChannelInfoDAO qihoChannelInfoDAO;

    @Autowired
    private QihoConfigDAO qihoConfigDAO;

    @Autowired
    private BaiqiTuiaAppStatisMapper baiqiTuiaAppStatisMapper;

    @Autowired
    private BaiqiMediaWarningMapper baiqiMediaWarningMapper;


    public void doTask() {
        // 统计最近一小时
        Date startTime = new DateTime().minusHours(1).toDate();
        Date endTime = new Date();

        // Step 1: 从1小时内的无效订单中统计各个媒体的无效订单数
        // <媒体Id>: <媒体id对应的无效订单数量>
        Map<Long, Integer> invalidAppIdMap = Maps.newHashMap();
        // 有无效订单的媒体id 集合
        List<Long> invalidAppIdList = Lists.newArrayList();
        getInvalidAppId(invalidAppIdMap, invalidAppIdList, startTime, endTime);

        // With no invalid orders in the window nothing can alarm, so the remaining queries are
        // skipped.
        if (CollectionUtils.isEmpty(invalidAppIdList)) {
            return;
        }

        // Step 2: 再从channel_info里面找出对应的媒体的所有订单
        // <媒体Id>: <媒体id对应的所有订单>
        Map<Long, Integer> normalAppIdMap = getNormalAppId(invalidAppIdList, startTime, endTime);

        // Step 3: 获取告警媒体Id
        // 从配置中获取
        BigDecimal threshold = getWarningThreshold();
        // 在这里会计算各个媒体Id的无效订单数和正常订单数
        List<MediaWarningDto> mediaWarningDtoList = getWarningAppId(threshold, invalidAppIdMap, normalAppIdMap, startTime, endTime);

        // No media crossed both thresholds, so nothing is saved and no message is sent.
        if (CollectionUtils.isEmpty(mediaWarningDtoList)) {
            return;
        }

        // Step 4: 获取告警媒体名称
        obtainAppName(mediaWarningDtoList);

        // Step 5: 存库
        saveWarningData(mediaWarningDtoList);

        // Step 6: 钉钉告警
        sendDingTalkMsg(mediaWarningDtoList);
    }



    /**
     * Fills both caller-owned collections: the list gets one entry per extension row, so ids
     * repeat, and the map counts those rows. Example: rows with app ids 7, 7, 9 and one null give
     * list [7, 7, 9] and map {7=2, 9=1}. If the window has no invalid order ids, both stay empty.
     */
    private void getInvalidAppId(Map<Long, Integer> invalidAppIdMap, List<Long> invalidAppIdList, Date startTime, Date endTime) {

        OrderTmpPageParam orderTmpParam = new OrderTmpPageParam();
        orderTmpParam.setStartTime(startTime);
        orderTmpParam.setEndTime(endTime);
        orderTmpParam.setOrderStatus(OrderTmpStatusEnum.INVALID.getNum());

        List<String> orderIds = baiqiOrderTmpMapper.findOrderIdsByParam(orderTmpParam);

        if (CollectionUtils.isEmpty(orderIds)) {
            return;
        }

        List<BaiqiOrderTmpExtEntity> orderTmpExtEntityList = baiqiOrderTmpExtMapper.findBatchByOrderIds(orderIds);

        // <媒体Id> : <无效订单数>
        orderTmpExtEntityList.stream()
                .filter(e -> e.getAppId() != null)
                .forEach(e -> {
                    invalidAppIdList.add(e.getAppId());

                    if (invalidAppIdMap.get(e.getAppId()) != null) {
                        Integer num = invalidAppIdMap.get(e.getAppId());
                        invalidAppIdMap.put(e.getAppId(), ++num);
                    } else {
                        invalidAppIdMap.put(e.getAppId(), 1);
                    }
                });
    }

    /**
     * 统计各媒体在时间段内的正常订单数
     * @param appIdList
     * @param startTime
     * @param endTime
     * @return
     */
    private Map<Long, Integer> getNormalAppId(List<Long> appIdList, Date startTime, Date endTime) {

        Map<Long, Integer> normalAppIdMap = Maps.newHashMap();

        Map<String, Object> channelInfoParam = Maps.newHashMap();

        channelInfoParam.put("startTime", startTime);
        channelInfoParam.put("endTime", endTime);
        channelInfoParam.put("appIdList", appIdList);

        List<QihoChannelInfoEntity> channelInfoEntities = qihoChannelInfoDAO.findByAppIdList(channelInfoParam);

        if (CollectionUtils.isEmpty(channelInfoEntities)) {
            return normalAppIdMap;
        }

        channelInfoEntities.forEach(e -> {
            if (normalAppIdMap.get(e.getAppId()) != null) {
                Integer num = normalAppIdMap.get(e.getAppId());
                normalAppIdMap.put(e.getAppId(), ++num);
            } else {
                normalAppIdMap.put(e.getAppId(), 1);
            }
        });

        return normalAppIdMap;
    }

    /**
     * Reads MEDIA_MONITOR_THRESHOLD as a decimal share. A missing row, a blank value, unparsable
     * text, or a value outside 0.01 to 1 inclusive all fall back to 0.1. For example, "0.2" gives
     * 0.2, while "0.005" and "abc" both give 0.1.
     */
    private BigDecimal getWarningThreshold() {
        QihoConfigEntity configEntity = qihoConfigDAO.findConfigByName("MEDIA_MONITOR_THRESHOLD");
        if (configEntity == null) {
            LOGGER.warn("查询不到媒体告警阈值，返回默认阈值");
            return DEAULT_THRESHOLD;
        }

        String configValue = configEntity.getConfigValue();
        if (StringUtils.isBlank(configValue)) {
            LOGGER.error("配置媒体告警阈值为空");
            return DEAULT_THRESHOLD;
        }

        try {
            BigDecimal warningThreshold = new BigDecimal(configValue);
            if (warningThreshold.compareTo(MIN_THRESHOLD) < 0 || warningThreshold.compareTo(MAX_THRESHOLD) > 0) {
                // Thrown only to reach the catch below, which logs the configured value and
                // returns the default.
                throw new QihoException("阈值配置错误");
            }
            return warningThreshold;
        } catch (Exception e) {
            LOGGER.error("解析媒体告警阈值错误，返回默认阈值，配置的value是：{}", configValue, e);
            return DEAULT_THRESHOLD;
        }

    }

    /**
     * A media is reported when its invalid count plus its other count reaches the volume
     * threshold, and invalid divided by that total, rounded half-up to four places, is at least
     * the rate threshold. Example with thresholds 10 and 0.1: 3 invalid and 9 other give a total
     * of 12 and a rate of 0.2500, so it is reported; 2 and 5 give a total of 7 and are skipped.
     * The divisor is never zero, since every invalid count is at least 1.
     */
    private List<MediaWarningDto> getWarningAppId(BigDecimal threshold, Map<Long, Integer> invalidAppIdMap,
                                      Map<Long, Integer> normalAppIdMap, Date startTime, Date endTime) {
        BigDecimal orderNumThreshold = getOrderNumThreshold();
        List<MediaWarningDto> warningDtoList = Lists.newArrayList();
        invalidAppIdMap.forEach((key, value) -> {
            Integer normalOrderNum = normalAppIdMap.get(key);
            if (normalOrderNum == null) {
                normalOrderNum = 0;
            }
            BigDecimal invalidNum = new BigDecimal(value);
            BigDecimal normalNum = new BigDecimal(normalOrderNum);

            if (invalidNum.add(normalNum).compareTo(orderNumThreshold) < 0) {
                return;
            }

            BigDecimal invalidRate = invalidNum.divide(invalidNum.add(normalNum), 4, RoundingMode.HALF_UP);
            if (invalidRate.compareTo(threshold) >= 0) {
                // 告警
                MediaWarningDto mediaWarningDto = new MediaWarningDto();
                mediaWarningDto.setAppId(key);
                mediaWarningDto.setInvalidOrderNum(value);
                mediaWarningDto.setThreshold(threshold);
                mediaWarningDto.setStartTime(startTime);
                mediaWarningDto.setEndTime(endTime);
                mediaWarningDto.setNormalOrderNum(normalOrderNum);
                mediaWarningDto.setInvalidRate(invalidRate);

                warningDtoList.add(mediaWarningDto);

            }
        });

        return warningDtoList;
    }

    /**
     * Reads MEDIA_ORDER_NUM_MONITOR_THRESHOLD as a whole order count. A missing row, a null or
     * empty value, or a value with a sign, decimal point or other non-digit returns 10, and so
     * does any query error.
     */
    private BigDecimal getOrderNumThreshold() {
        try {
            QihoConfigEntity configEntity = qihoConfigDAO.findConfigByName("MEDIA_ORDER_NUM_MONITOR_THRESHOLD");
            if (configEntity == null) {
                LOGGER.warn("查询不到媒体订单数量告警阈值，返回默认阈值");
                return DEFAULT_ORDER_NUM_THRESHOLD;
            }

            String configValue = configEntity.getConfigValue();
            if (!StringUtils.isNumeric(configValue)) {
                throw new QihoException("媒体订单数量告警阈值配置错误， 当前数据是" + configValue);
            }

            return new BigDecimal(configValue);
        } catch (Exception e) {
            LOGGER.error("获取订单数量告警阈值异常 ", e);
            return DEFAULT_ORDER_NUM_THRESHOLD;
        }
    }

    /**
     * Looks up names for all warned ids in one query. If two rows share an id, the later name
     * wins. Ids with no row or a blank name get an empty string, so the message shows no null
     * names.
     */
    private void obtainAppName(List<MediaWarningDto> mediaWarningDtoList) {
        List<Long> appIdList = mediaWarningDtoList.stream()
                .map(MediaWarningDto::getAppId)
                .collect(Collectors.toList());

        List<BaiqiTuiaAppStatisEntity> tuiaAppEntityList = baiqiTuiaAppStatisMapper.listMediaByAppIds(appIdList);

        Map<Long, String> appNameMap = Maps.newHashMap();

        tuiaAppEntityList.forEach(e -> {
            String s = appNameMap.put(e.getAppId(), e.getAppName());
        });

        mediaWarningDtoList.forEach(e -> {
            String appName = appNameMap.get(e.getAppId());

            if (StringUtils.isBlank(appName)) {
                e.setAppName("");
            } else {
                e.setAppName(appName);
            }
        });
    }

    private void saveWarningData(List<MediaWarningDto> mediaWarningDtoList) {

            List<BaiqiMediaWarningEntity> mediaWarningEntities = mediaWarningDtoList.stream()
                .map(e -> {
                    BaiqiMediaWarningEntity mediaWarningEntity = BeanUtils.copy(e, BaiqiMediaWarningEntity.class);
                    // Threshold and rate are stored as integers scaled by 10000, truncating past
                    // four decimal places: 0.1 becomes 1000 and 0.2500 becomes 2500.
                    mediaWarningEntity.setThreshold(e.getThreshold().multiply(new BigDecimal("10000")).intValue());
                    mediaWarningEntity.setInvalidRate(e.getInvalidRate().multiply(new BigDecimal("10000")).intValue());
                    return mediaWarningEntity;
                })
                .collect(Collectors.toList());

        // All warnings of one run are inserted in a single batch before the alert is sent.
        baiqiMediaWarningMapper.insertBatch(mediaWarningEntities);
    }

    private void sendDingTalkMsg(List<MediaWarningDto> mediaWarningDtoList) {
        // One message carries every warning, one line each, followed by a closing line.
        StringBuilder msg = new StringBuilder("媒体防作弊监控告警：\n");
        for (MediaWarningDto mediaWarning : mediaWarningDtoList) {
            msg.append("媒体ID：").append(mediaWarning.getAppId())
                    .append("，媒体名称：").append(mediaWarning.getAppName())
                    .append("，无效订单数：").append(mediaWarning.getInvalidOrderNum())
                    .append("，有效订单数：").append(mediaWarning.getNormalOrderNum())
                    .append("，无效订单占比达").append(convertRateToPercent(mediaWarning.getInvalidRate()))
                    .append("\n");
        }
        msg.append("请及时关注");

        DingTalkUtil.sendTextMessageWith(msg.toString(), dingTalkRobot, true);
    }

    /**
     * Example: 0.2500 becomes 25.0000, printed as "25%"; 0.3333 becomes 33.33, printed as
     * "33.33%".
     */
    private String convertRateToPercent(BigDecimal invalidRate) {
        BigDecimal b = invalidRate.multiply(new BigDecimal("100"));
        return DECIMAL_FORMAT.format(b) + "%";
    }

}
