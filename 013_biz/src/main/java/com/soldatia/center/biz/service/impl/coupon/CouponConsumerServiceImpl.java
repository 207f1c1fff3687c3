/*
 * Manages coupons held by consumers, which are rows keyed by mobile number. It issues all of an
 * activity's coupons to a mobile, checks whether a consumer may join an activity, lists unused and
 * unexpired coupons that pass their usage checks, and pages or looks up held coupons. Each check
 * goes to an AstrictTemplate that AstrictContextDecider picks from a rule code stored on the
 * activity or the coupon. When an OrderClosedEvent arrives, the coupon that order used is issued
 * again as a new unused row for the same mobile.
 */
package com.soldatia.center.biz.service.impl.coupon;

import cn.com.duiba.wolf.perf.timeprofile.DBTimeProfile;
import cn.com.duiba.wolf.utils.BeanUtils;
import cn.com.duiba.wolf.utils.DateUtils;

import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponConsumerDto;
import com.soldatia.center.api.enums.coupon.ActiveRuleEnum;
import com.soldatia.center.api.enums.coupon.AstrictMark;
import com.soldatia.center.api.enums.coupon.CouponAstrictEnum;
import com.soldatia.center.api.enums.coupon.CouponStatusEnum;
import com.soldatia.center.api.params.AstrictCouponParams;
import com.soldatia.center.api.params.CouponConsumerQuery;
import com.soldatia.center.api.params.CouponConsumerQueryParams;
import com.soldatia.center.biz.bo.CouponBo;
import com.soldatia.center.biz.engine.coupon.AstrictContextDecider;
import com.soldatia.center.biz.engine.coupon.AstrictFactory;
import com.soldatia.center.biz.engine.coupon.AstrictTemplate;
import com.soldatia.center.biz.event.OrderClosedEvent;
import com.soldatia.center.biz.service.coupon.CouponConsumerService;
import com.soldatia.center.common.annotations.BizEventListener;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.dao.coupon.QihoActiveDAO;
import com.soldatia.center.common.dao.coupon.QihoCouponActiveDAO;
import com.soldatia.center.common.dao.coupon.QihoCouponAstrictDAO;
import com.soldatia.center.common.dao.coupon.QihoCouponConsumerDAO;
import com.soldatia.center.common.dao.coupon.QihoCouponDAO;
import com.soldatia.center.common.dao.coupon.QihoCouponOrderDAO;
import com.soldatia.center.common.entity.BaseEntity;
import com.soldatia.center.common.entity.coupon.QihoActiveEntity;
import com.soldatia.center.common.entity.coupon.QihoCouponActiveEntity;
import com.soldatia.center.common.entity.coupon.QihoCouponAstrictEntity;
import com.soldatia.center.common.entity.coupon.QihoCouponConsumerEntity;
import com.soldatia.center.common.entity.coupon.QihoCouponEntity;
import com.soldatia.center.common.entity.coupon.QihoCouponOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@BizEventListener
public class CouponConsumerServiceImpl implements CouponConsumerService {

    private static final Logger LOGGER = LoggerFactory.getLogger(CouponConsumerServiceImpl.class);

    @Resource
    private QihoCouponConsumerDAO qihoCouponConsumerDAO;

    @Resource
    private QihoActiveDAO qihoActiveDAO;

    @Resource
    private QihoCouponActiveDAO qihoCouponActiveDAO;

    @Resource
    private QihoCouponDAO qihoCouponDAO;

    @Resource
    private QihoCouponAstrictDAO qihoCouponAstrictDAO;

    @Resource
    private AstrictContextDecider astrictContextDecider;

    @Resource
    private CouponBo couponBo;

    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Resource
    private QihoCouponOrderDAO qihoCouponOrderDAO;

    @Override
    @Transactional("QIHO")
    public Integer insert(CouponConsumerDto entity) {
        return qihoCouponConsumerDAO.insert(BeanUtils.copy(entity, QihoCouponConsumerEntity.class));
    }

    @Override
    public List<CouponConsumerDto> findAllCouponByMobile(String mobile) {
        // Filters by mobile only, so rows of every status and expiry are returned.
        CouponConsumerQuery query = new CouponConsumerQuery();
        query.setMobile(mobile);
        List<QihoCouponConsumerEntity> allCoupon = qihoCouponConsumerDAO.findByQuery(query);
        return BeanUtils.copyList(allCoupon, CouponConsumerDto.class);
    }

    @Override
    public PagenationDto<CouponConsumerDto> findCouponConsumerByQuery(CouponConsumerQueryParams params) {
        PagenationDto<CouponConsumerDto> page = new PagenationDto<>();
        Integer count = qihoCouponConsumerDAO.countCouponConsumerByQuery(params);
        page.setTotal(count);
        if (count == 0) {
            return page;
        }
        List<QihoCouponConsumerEntity> couponConsumerEntityList = qihoCouponConsumerDAO.findCouponConsumerByQuery(params);
        List<CouponConsumerDto> couponConsumerList = BeanUtils.copyList(couponConsumerEntityList, CouponConsumerDto.class);
        page.setList(couponConsumerList);
        return page;
    }

    @Override
    @Transactional("QIHO")
    public List<CouponConsumerDto> consumerGetCoupon(AstrictCouponParams params) {
        List<QihoCouponConsumerEntity> qihoCouponConsumerEntities = sentDownCoupon(params);
        return BeanUtils.copyList(qihoCouponConsumerEntities, CouponConsumerDto.class);
    }

    @Override
    public Boolean verfiyConsumer(AstrictCouponParams params) {
        Long activeId = params.getActiveId();
        QihoActiveEntity activeEntity = qihoActiveDAO.findByActiveId(activeId);
        String activeRule = activeEntity.getActiveRule();
        if (StringUtils.isBlank(activeRule)) {
            return Boolean.TRUE;
        }
        AstrictMark astrictEnum = ActiveRuleEnum.getByCode(activeRule);
        AstrictTemplate astrictTemplate = astrictContextDecider.decidePayChannel(astrictEnum);
        if (null == astrictTemplate) {
            AppLogUtil.error(LOGGER, "活动规则配置出现脏数据 activeId={} activeRule={}", activeId, activeRule);
            return Boolean.FALSE;
        }
        return astrictTemplate.astrictProcess(AstrictFactory.createContextAsNotVerfiy(params));
    }

    @Override
    public List<CouponConsumerDto> findCouponUseAble(AstrictCouponParams params) {
        String mobile = params.getMobile();
        CouponConsumerQuery query = new CouponConsumerQuery();
        query.setMobile(mobile);
        query.setCouponStatus(CouponStatusEnum.UN_USE.getVal());
        query.setNowTime(new Date());
        List<QihoCouponConsumerEntity> ableCoupon = qihoCouponConsumerDAO.findByQuery(query);

        // filterCouponIds stays in step with sentCoupon. peek adds an id for each kept entity in
        // the same order, so an index found in one list points to the same coupon in the other.
        List<Long> filterCouponIds = new ArrayList<>();
        List<QihoCouponConsumerEntity> sentCoupon = ableCoupon.stream()
                .filter(e -> {
                    String employConditType = e.getEmployConditType();
                    AstrictMark astrictMark = CouponAstrictEnum.getByCode(employConditType);
                    AstrictTemplate astrictTemplate = astrictContextDecider.decidePayChannel(astrictMark);
                    return astrictTemplate != null
                            && astrictTemplate.astrictProcess(AstrictFactory.createAstrictContext(params, e));
                })
                .peek(e -> filterCouponIds.add(e.getCouponId()))
                .collect(Collectors.toList());

        // Restricted coupons are removed only when getInWechat is false; inside WeChat every
        // coupon that passed its template is returned.
        if (!params.getInWechat() && CollectionUtils.isNotEmpty(sentCoupon)) {
            List<QihoCouponAstrictEntity> couponAstricts = qihoCouponAstrictDAO.batchFindByCouponIds(filterCouponIds);
            if (CollectionUtils.isNotEmpty(couponAstricts)) {
                for (QihoCouponAstrictEntity couponAstrict : couponAstricts) {
                    Long couponAstrictId = couponAstrict.getCouponId();
                    int index = filterCouponIds.indexOf(couponAstrictId);
                    // One mobile can hold several rows of the same coupon, so removal repeats
                    // until that id is gone. For example, ids [5,7,5] with a restriction on 5
                    // remove index 0, then index 1 of [7,5], which leaves [7].
                    while (index >= 0) {
                        sentCoupon.remove(index);
                        filterCouponIds.remove(index);
                        index = filterCouponIds.indexOf(couponAstrictId);
                    }
                }
            }
        }
        return BeanUtils.copyList(sentCoupon, CouponConsumerDto.class);
    }

    @Override
    public List<CouponConsumerDto> findByOrderId(String orderId) {
        List<QihoCouponConsumerEntity> entityList = qihoCouponConsumerDAO.listByOrderId(orderId);
        return BeanUtils.copyList(entityList, CouponConsumerDto.class);
    }

    @Subscribe
    public void closedOrderEventLister(OrderClosedEvent orderClosedEvent) {
        DBTimeProfile.enter("closedOrderEventLister");
        try {
            if (orderClosedEvent == null) {
                return;
            }

            String orderId = orderClosedEvent.getOrderId();
            QihoOrderSnapshotEntity orderSnapshot = qihoOrderSnapshotDAO.findByOrderId(orderId);
            String mobile = orderSnapshot.getMobile();
            List<QihoCouponOrderEntity> couponOrders = qihoCouponOrderDAO.listByOrderId(orderId);
            if (CollectionUtils.isEmpty(couponOrders)) {
                return;
            }

            // Only the first coupon-order row is issued again; any further rows for the same order
            // are ignored.
            QihoCouponOrderEntity couponOrder = couponOrders.get(0);
            Long couponId = couponOrder.getCouponId();
            QihoCouponEntity qihoCouponEntity = qihoCouponDAO.findByCouponId(couponId);
            // The new row starts as a copy of the coupon definition. It then gets activeId 0, the
            // coupon id, unused status and the order's mobile.
            QihoCouponConsumerEntity qihoCouponConsumer = BeanUtils.copy(qihoCouponEntity, QihoCouponConsumerEntity.class);
            qihoCouponConsumer.setActiveId(0L);
            qihoCouponConsumer.setCouponId(qihoCouponEntity.getId());
            qihoCouponConsumer.setCouponStatus(CouponStatusEnum.UN_USE.getVal());
            qihoCouponConsumer.setMobile(mobile);

            // Keeps this order's consumer rows for the same coupon that have an employ time,
            // meaning rows where the coupon was used.
            List<QihoCouponConsumerEntity> couponConsumers = qihoCouponConsumerDAO.listByOrderId(orderId).stream()
                    .filter(e -> couponId.equals(e.getCouponId()) && e.getEmployTime() != null)
                    .collect(Collectors.toList());
            qihoCouponConsumer.setStartTime(new Date());
            if (couponConsumers.isEmpty()) {
                // Without the used row, expiry follows the coupon's own absoluteEmployTime days.
                qihoCouponConsumer.setExpireTime(getExpireTime(qihoCouponEntity.getAbsoluteEmployTime()));
            } else {
                // The new expiry is the used row's employ-to-expire span plus one day, counted
                // from now. For example, a span of 9 days gives an expiry 10 days from now.
                Date couponBeUsedTime = couponConsumers.get(0).getEmployTime();
                Date couponExpireTime = couponConsumers.get(0).getExpireTime();
                int subDays = DateUtils.daysBetween(couponBeUsedTime, couponExpireTime);
                qihoCouponConsumer.setExpireTime(getExpireTime(subDays + 1));
            }

            // Copies the coupon's restriction rule onto the new row when one exists. Otherwise the
            // field keeps whatever the bean copy set.
            QihoCouponAstrictEntity couponAstrict = qihoCouponAstrictDAO.findByCouponId(couponId);
            if (couponAstrict != null) {
                qihoCouponConsumer.setAstrictRule(couponAstrict.getAstrictRule());
            }
            qihoCouponConsumerDAO.insert(qihoCouponConsumer);
        } finally {
            DBTimeProfile.release();
        }
    }

    /**
     * Goes from activity to coupon ids through the coupon-activity link rows. An activity with no
     * links is logged, and the empty list means no coupons are issued.
     */
    private List<QihoCouponConsumerEntity> sentDownCoupon(AstrictCouponParams params) {
        List<QihoCouponActiveEntity> couponActiveEntities = qihoCouponActiveDAO.findByActiveId(params.getActiveId());
        if (CollectionUtils.isEmpty(couponActiveEntities)) {
            AppLogUtil.error(LOGGER, "该活动下无可以领取的优惠券 activeId={}", params.getActiveId());
            return Lists.newArrayList();
        }
        List<Long> couponIds = couponActiveEntities.stream()
                .map(QihoCouponActiveEntity::getCouponId).collect(Collectors.toList());

        // Loads the coupon definitions and passes them on to be built into consumer rows and
        // inserted.
        List<QihoCouponEntity> couponEntities = qihoCouponDAO.batchFindCouponByIds(couponIds);
        return insertCouponConsumerEntity(couponEntities, params);
    }

    private List<QihoCouponConsumerEntity> insertCouponConsumerEntity(List<QihoCouponEntity> couponEntities,
                                                                      AstrictCouponParams verfiyParam) {
        List<QihoCouponConsumerEntity> couponConsumers = new ArrayList<>();
        if (CollectionUtils.isEmpty(couponEntities)) {
            return couponConsumers;
        }

        String mobile = verfiyParam.getMobile();
        Long activeId = verfiyParam.getActiveId();
        // One timestamp is taken so that every row in the batch gets the same start time.
        Date nowTime = new Date();

        List<Long> couponIds = couponEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // Restrictions for the whole batch are fetched in one query and matched to each coupon in
        // the loop below.
        List<QihoCouponAstrictEntity> couponAstricts = qihoCouponAstrictDAO.batchFindByCouponIds(couponIds);

        for (QihoCouponEntity couponEntity : couponEntities) {
            QihoCouponConsumerEntity qihoCouponConsumer = BeanUtils.copy(couponEntity, QihoCouponConsumerEntity.class);
            qihoCouponConsumer.setActiveId(activeId);
            qihoCouponConsumer.setCouponId(couponEntity.getId());
            qihoCouponConsumer.setCouponStatus(CouponStatusEnum.UN_USE.getVal());
            qihoCouponConsumer.setMobile(mobile);
            qihoCouponConsumer.setStartTime(nowTime);
            qihoCouponConsumer.setExpireTime(getExpireTime(couponEntity.getAbsoluteEmployTime()));

            for (QihoCouponAstrictEntity couponAstrict : couponAstricts) {
                // Ids are compared as strings so the Long values match by value. If several
                // restriction rows share a coupon id, the last one wins.
                if (couponAstrict.getCouponId().toString().equals(couponEntity.getId().toString())) {
                    qihoCouponConsumer.setAstrictRule(couponAstrict.getAstrictRule());
                }
            }
            couponConsumers.add(qihoCouponConsumer);
        }

        // Rows are inserted in one batch through couponBo after all are built. The returned list
        // is exactly what was sent.
        couponBo.batchInsertCoupon(couponConsumers);

        return couponConsumers;
    }

    /**
     * Moves the current time forward by the given number of days, keeping the time of day. For
     * example, 7 gives now plus seven days, 0 gives now, and a negative value gives a past date.
     */
    private Date getExpireTime(int absoluteEmployTime) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.DATE, absoluteEmployTime);
        return calendar.getTime();
    }
}
