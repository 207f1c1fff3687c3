/*
 * Builds a LocationCheckBean from three places: the order's delivery place, the province found in
 * the IP lookup text, and the province and city found in the mobile lookup text. It then asks the
 * ALL_DIFFER rule whether to flag the order. Both lookups return text, and each regex pulls the
 * first "province" or "city" string value out of it. A flagged order gets one anti-cheat row that
 * holds ALL_DIFFER_RULE.
 */
package com.soldatia.center.biz.service.impl.check;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.resultbase.ResultBase;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderRuleEnum;
import com.soldatia.center.api.enums.bean.LocationCheckBean;
import com.soldatia.center.biz.util.AMapUtil;
import com.soldatia.center.biz.util.MobileHomeLocationUtil;
import com.soldatia.center.common.dao.QihoAnticheateDAO;
import com.soldatia.center.common.entity.order.QihoAnticheateEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * IP归属地、手机号归属地检测: when the province of the ordering IP, the home province of the mobile
 * number and the delivery province all differ, the order gets that as an anti-cheat rule. An order
 * whose places can't all be found is left as it is.
 */
@Service
public class IPMobileCheckServiceImpl implements IPMobileCheckService {

    /**
     * This text is written as the rule of each row this check stores.
     */
    static final String ALL_DIFFER_RULE = "IP归属地、手机号归属地、收货地址均不同";

    /**
     * Matches a "province": "..." pair with any spaces around the colon and captures the value up
     * to the next quote. For example, {"province" : "X"} captures X.
     */
    private static final Pattern PROVINCE = Pattern.compile("\"province\"\\s*:\\s*\"([^\"]*)\"");

    private static final Pattern CITY = Pattern.compile("\"city\"\\s*:\\s*\"([^\"]*)\"");

    @Resource
    private QihoAnticheateDAO qihoAnticheateDAO;

    @Override
    public void checkToSave(OrderSnapshotDto orderDto) {
        // If any of these three is blank the check ends and nothing is written. The delivery city
        // is allowed to be blank.
        if (StringUtils.isAnyBlank(orderDto.getIp(), orderDto.getMobile(), orderDto.getProvince())) {
            return;
        }
        String mobileLocation = MobileHomeLocationUtil.getHomeLocation(orderDto.getMobile());
        LocationCheckBean bean = new LocationCheckBean();
        bean.setProvince(orderDto.getProvince());
        bean.setCity(orderDto.getCity());
        bean.setIpProvince(find(PROVINCE, AMapUtil.getAMapAddress(orderDto.getIp())));
        bean.setMobileProvince(find(PROVINCE, mobileLocation));
        bean.setMobileCity(find(CITY, mobileLocation));
        // An IP or mobile province that is not found in the lookup text also stops the check here,
        // so the rule never runs on partial places.
        if (StringUtils.isAnyBlank(bean.getIpProvince(), bean.getMobileProvince())) {
            return;
        }
        // The rule gets the bean and null as its first argument.
        ResultBase<Boolean> allDiffer = ShotOrderRuleEnum.ALL_DIFFER.valuteOrderByQuery(null, bean);
        // A row is written only when the result carries a value and that value is true. A failed
        // result or false leaves the order unflagged.
        if (allDiffer.hasSuccessValue() && allDiffer.getValue()) {
            QihoAnticheateEntity record = new QihoAnticheateEntity();
            record.setOrderId(orderDto.getOrderId());
            record.setRule(ALL_DIFFER_RULE);
            qihoAnticheateDAO.insert(record);
        }
    }

    private static String find(Pattern pattern, String text) {
        // defaultString makes a null lookup text empty. Empty text matches nothing, so the answer
        // is null.
        Matcher matcher = pattern.matcher(StringUtils.defaultString(text));
        return matcher.find() ? matcher.group(1) : null;
    }
}
