/*
 * Saves activities and keeps their coupon links in step with the couponIds list on the DTO. Links
 * are read through the coupon-activity DAO and written through couponBo.batchInsertCouponActive.
 * That call takes true for the ids to link and false for the ids to drop. update works out both
 * sets by comparing the requested ids with the stored ones. findByActiveId fills couponIds back in
 * when it reads an activity.
 */
package com.soldatia.center.biz.service.impl.coupon;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.coupon.ActiveDto;
import com.soldatia.center.api.enums.coupon.ActiveRuleEnum;
import com.soldatia.center.api.params.ActiveQueryParams;
import com.soldatia.center.biz.bo.CouponBo;
import com.soldatia.center.biz.service.coupon.ActiveService;
import com.soldatia.center.common.dao.coupon.QihoActiveDAO;
import com.soldatia.center.common.dao.coupon.QihoCouponActiveDAO;
import com.soldatia.center.common.entity.coupon.QihoActiveEntity;
import com.soldatia.center.common.entity.coupon.QihoCouponActiveEntity;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Activities and the coupons linked to them (couponIds); the links are written through couponBo.
 */
@Service
public class ActiveServiceImpl implements ActiveService {

    @Resource
    private QihoActiveDAO qihoActiveDAO;

    @Resource
    private QihoCouponActiveDAO qihoCouponActiveDAO;

    @Resource
    private CouponBo couponBo;

    @Override
    public Long insert(ActiveDto activeDto) {
        QihoActiveEntity entity = BeanUtils.copy(activeDto, QihoActiveEntity.class);
        // The activity is inserted first because its links need the id read back from the entity.
        qihoActiveDAO.insert(entity);
        // A null couponIds writes no links. An empty list still calls couponBo, with an empty
        // batch.
        if (activeDto.getCouponIds() != null) {
            couponBo.batchInsertCouponActive(toCouponActives(entity.getId(), activeDto.getCouponIds()), true);
        }
        return entity.getId();
    }

    /**
     * With couponIds given, the links follow them: the new ones are added, the missing ones removed.
     */
    @Override
    public Boolean update(ActiveDto activeDto) {
        // Links are changed only after the activity row was updated. A null couponIds leaves the
        // stored links as they are.
        boolean updated = qihoActiveDAO.update(BeanUtils.copy(activeDto, QihoActiveEntity.class)) > 0;
        List<Long> couponIds = activeDto.getCouponIds();
        if (updated && couponIds != null) {
            // For example, with stored [1,2] and requested [2,3], coupon 3 goes into the true
            // batch, coupon 1 into the false batch, and coupon 2 is left alone.
            List<Long> linked = findCouponIds(activeDto.getId());
            couponBo.batchInsertCouponActive(toCouponActives(activeDto.getId(),
                    couponIds.stream().filter(id -> !linked.contains(id)).collect(Collectors.toList())), true);
            couponBo.batchInsertCouponActive(toCouponActives(activeDto.getId(),
                    linked.stream().filter(id -> !couponIds.contains(id)).collect(Collectors.toList())), false);
        }
        return updated;
    }

    @Override
    public Integer delete(Long activeId) {
        // Only the activity row is deleted here; this method does not touch its coupon links.
        return qihoActiveDAO.delete(activeId);
    }

    @Override
    public ActiveDto findByActiveId(Long activeId) {
        ActiveDto dto = BeanUtils.copy(qihoActiveDAO.findByActiveId(activeId), ActiveDto.class);
        // Links are read only when the activity was found.
        if (dto != null) {
            dto.setCouponIds(findCouponIds(activeId));
        }
        return dto;
    }

    @Override
    public List<ActiveDto> findActiveByQuery(ActiveQueryParams params) {
        return BeanUtils.copyList(qihoActiveDAO.findByQuery(params), ActiveDto.class);
    }

    @Override
    public Integer countActiveByQuery(ActiveQueryParams params) {
        return qihoActiveDAO.countByQuery(params);
    }

    @Override
    public ActiveDto findAbleNewsActive() {
        // Looks up the activity that qualifies under the NEWS rule code.
        return BeanUtils.copy(qihoActiveDAO.findAbleActiveByRule(ActiveRuleEnum.NEWS.getCode()), ActiveDto.class);
    }

    private List<Long> findCouponIds(Long activeId) {
        // Maps the link rows to coupon ids in the order the DAO returns them.
        return qihoCouponActiveDAO.findByActiveId(activeId).stream()
                .map(QihoCouponActiveEntity::getCouponId).collect(Collectors.toList());
    }

    private List<QihoCouponActiveEntity> toCouponActives(Long activeId, List<Long> couponIds) {
        return couponIds.stream().map(couponId -> {
            QihoCouponActiveEntity entity = new QihoCouponActiveEntity();
            entity.setActiveId(activeId);
            entity.setCouponId(couponId);
            return entity;
        }).collect(Collectors.toList());
    }
}
