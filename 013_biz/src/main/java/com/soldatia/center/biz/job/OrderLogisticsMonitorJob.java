/*
 * Checks each merchant's orders from two days ago and from five days ago. For each day it computes
 * the percentage still in TO_APPROVE or TO_SEND status. A merchant gets an alert line when the
 * two-day share exceeds 10 percent or the five-day share exceeds 5 percent. All alert lines go out
 * as one DingTalk text message to the configured URL. Each merchant costs six count queries, three
 * per checked day.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.common.dao.QihoMerchantDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.util.DingTalkUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description:物流订单监控
 */
@Component
public class OrderLogisticsMonitorJob extends AbstractQihoSimpleElasticJob {
    private static final Logger LOGGER = LoggerFactory.getLogger(OrderLogisticsMonitorJob.class);

    @Autowired
    private QihoMerchantDAO qihoMerchantDAO;

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    /**
     * Target address for the alert message, read from the dingtalk.logistics.url property.
     */
    @Value("${dingtalk.logistics.url}")
    private String dingUrl;

    /**
     * 5天前当天未处理订单比例大于5%
     */
    private final static Integer FIVE_DAY = -5;
    private final static Integer FIVE_PERCENT = 5;

    /**
     * 2天前当天未处理订单比例大于10%
     */
    private final static Integer TWO_DAY = -2;
    private final static Integer TEN_PERCENT = 10;


    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.info("订单物流监控提醒，定时任务开始。。。");

        //查询全部商家
        List<MerchantSimpleDto> merchantsList = qihoMerchantDAO.findAllIdAndNames();
        if (CollectionUtils.isEmpty(merchantsList)) {
            return;
        }

        // 查询各商家情况
        List<String> alertMsgList = buildMsgList(merchantsList);
        if (CollectionUtils.isNotEmpty(alertMsgList)) {
            sendDingTalkMsg(alertMsgList);
        }
        LOGGER.info("订单物流监控提醒，定时任务结束。。。");
    }

    private void sendDingTalkMsg(List<String> alertMsgList) {
        // The message is a header line, today's date as month and day, then the alert lines. They
        // are joined with no separator, since each line already ends in a newline.
        StringBuilder msg = new StringBuilder();
        msg
                .append("产生一条新的订单监控预警！！预警内容如下：" + "\n")
                .append("日期：").append(getDay(LocalDate.now().toDate())).append("\n")
                .append(StringUtils.join(alertMsgList, ""));
        DingTalkUtil.sendTextMessageWith(String.valueOf(msg), dingUrl, true);
    }

    private List<String> buildMsgList(List<MerchantSimpleDto> merchantsList) {
        List<String> alertMsgList = Lists.newArrayListWithExpectedSize(merchantsList.size());

        // A merchant over both thresholds gets both findings on the same line, the two-day one
        // first.
        merchantsList.forEach(merchant -> {
            StringBuilder content = new StringBuilder();
            content.append("商家id: ").append(merchant.getId())
                    .append(", 商家名称: ").append(merchant.getMerchantName()).append(", ");
            boolean needAlert = false;

            int twoDayPercent = searchPercent(merchant, TWO_DAY);
            // The comparison is strict, so exactly 10 percent does not alert.
            if (twoDayPercent > TEN_PERCENT) {
                needAlert = true;
                String date = getDay(getStartTime(TWO_DAY));
                content.append(date).append("未处理订单").append(twoDayPercent).append("% ");
            }

            int fiveDayPercent = searchPercent(merchant, FIVE_DAY);
            if (fiveDayPercent > FIVE_PERCENT) {
                needAlert = true;
                String date = getDay(getStartTime(FIVE_DAY));
                content.append(date).append("未处理订单").append(fiveDayPercent).append("% ");
            }

            if (needAlert) {
                alertMsgList.add(content.append("\n").toString());
            }
        });

        return alertMsgList;
    }

    /**
     * Midnight of today plus day, in the default time zone. Milliseconds are cleared as well.
     */
    private static Date getStartTime(int day) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, day);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    private static String getDay(Date date) {
        // A null date gives an empty string instead of an exception.
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    private int searchPercent(MerchantSimpleDto merchant, int day) {
        // Counts orders between midnight of the target day and midnight of the next day. The count
        // for an empty status string is used as the total.
        Long merchantId = merchant.getId();
        Date startDay = getStartTime(day);
        Date endDay = getStartTime(day + 1);
        int dayCountAll = qihoOrderSnapshotDAO.countByMerchantIdAndOrderStatusAndTime(merchantId, "", startDay, endDay);

        int dayCountAPPROVE =
                qihoOrderSnapshotDAO.countByMerchantIdAndOrderStatusAndTime(
                        merchantId, "TO_APPROVE", startDay, endDay);

        int dayCountSend =
                qihoOrderSnapshotDAO.countByMerchantIdAndOrderStatusAndTime(
                        merchantId, "TO_SEND", startDay, endDay);

        int execPercent;
        // Zero total orders gives 0 percent and avoids dividing by zero. Otherwise integer
        // division truncates: 3 pending orders out of 40 gives 300/40 = 7.
        if (dayCountAll == 0) {
            execPercent = 0;
        } else {
            execPercent = (dayCountAPPROVE + dayCountSend) * 100 / dayCountAll;
        }
        return execPercent;
    }
}
