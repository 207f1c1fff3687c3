/*
 * Manages A/B test plans in QihoTestPlanMapper and mirrors published ones into Redis for
 * request-time lookup. A saved plan keeps its strategies as JSON in planDetail, with TO_PUBLISH
 * status. Publishing parses those strategies, checks each named metadata row and copies it in,
 * rewrites the plan hash and the item list, and then sets NORMAL. Unpublishing, deleting and
 * re-saving drop the plan's keys first. Readers use only Redis, either to pick a strategy by item
 * and user id, or to fetch one strategy by its code.
 */
package com.soldatia.center.biz.service.impl.abtest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;
import cn.com.duiba.wolf.utils.UUIDUtils;
import com.alibaba.fastjson.JSON;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestPlanDetailDto;
import com.soldatia.center.api.dto.abtest.TestPlanDto;
import com.soldatia.center.api.dto.abtest.TestPlanStrategyDetailDto;
import com.soldatia.center.api.enums.MetadataTypeEnum;
import com.soldatia.center.api.enums.PlanStatusEnum;
import com.soldatia.center.api.params.TestPlanQueryParam;
import com.soldatia.center.biz.service.abtest.TestPlanService;
import com.soldatia.center.common.daoh.qiho.abtest.QihoTestMetadataMapper;
import com.soldatia.center.common.daoh.qiho.abtest.QihoTestPlanMapper;
import com.soldatia.center.common.entityd.qiho.abtest.QihoTestMetadataEntity;
import com.soldatia.center.common.entityd.qiho.abtest.QihoTestPlanEntity;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * A published plan lives in Redis: under its item, the list of its strategies, and under its plan
 * code, a hash of the strategies by index; a strategy's code is the plan code, '_' and its index.
 * Each strategy carries the price info, detail text and skin of the metadata it names.
 */
@Service
public class TestPlanServiceImpl implements TestPlanService {

    /**
     * There is one item key per item, so publishing a second plan for the same item replaces the
     * first plan's list while the first plan's hash stays.
     */
    private static final String ITEM_KEY = "qiho_abtest_item_";
    private static final String PLAN_KEY = "qiho_abtest_plan_";

    @Autowired
    private QihoTestPlanMapper qihoTestPlanMapper;

    @Autowired
    private QihoTestMetadataMapper qihoTestMetadataMapper;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public PagenationDto<TestPlanDto> queryTestPlanListByPage(TestPlanQueryParam reqParams) {
        PagenationDto<TestPlanDto> page = new PagenationDto<>();
        page.setTotal(qihoTestPlanMapper.countByQuery(reqParams));
        // Each row's planDetail JSON is parsed back into detail DTOs by toDto.
        page.setList(qihoTestPlanMapper.selectByQuery(reqParams).stream().map(this::toDto).collect(Collectors.toList()));
        return page;
    }

    /**
     * NORMAL publishes the plan, any other status takes it off; both record the updater.
     */
    @Override
    public boolean updatePlanStatus(Long planId, String planStatus, String updater) {
        PlanStatusEnum status = PlanStatusEnum.getByCode(planStatus);
        // An unknown status code throws before any lookup, so nothing changes.
        if (status == null) {
            throw new BizException("计划状态不合法");
        }
        QihoTestPlanEntity plan = findPlan(planId);
        // Redis is changed before the status row is written, so a publish that throws on missing
        // metadata leaves the stored status as it was.
        if (status == PlanStatusEnum.NORMAL) {
            publish(plan);
        } else {
            unpublish(plan);
        }
        return qihoTestPlanMapper.updateStatus(planId, status.getCode(), updater) > 0;
    }

    @Override
    public boolean deleteTestPlan(Long planId, String deleter) {
        QihoTestPlanEntity plan = qihoTestPlanMapper.selectById(planId);
        // Unlike findPlan, a missing plan returns false instead of throwing.
        if (plan == null) {
            return false;
        }
        // The Redis entries are removed before the row is deleted.
        unpublish(plan);
        return qihoTestPlanMapper.delete(planId, deleter) > 0;
    }

    @Override
    public boolean publishTestPlan(Long planId) {
        QihoTestPlanEntity plan = findPlan(planId);
        publish(plan);
        // The updater recorded is the plan's stored updator, since none is passed in.
        return qihoTestPlanMapper.updateStatus(planId, PlanStatusEnum.NORMAL.getCode(), plan.getUpdator()) > 0;
    }

    /**
     * A new plan gets a code; a saved plan waits to be published again. The strategies' shares
     * together may not pass 100 percent.
     */
    @Override
    public int saveTestPlan(TestPlanDto planDto) {
        if (planDto == null || planDto.getItemId() == null || CollectionUtils.isEmpty(planDto.getPlanDetails())) {
            throw new BizException("商品ID和策略不能为空");
        }
        // Shares are summed as doubles, with null counted as 0. For example, 30, 50 and null total
        // 80 and pass; 60 and 50 total 110 and fail; exactly 100 passes. A total under 100 leaves
        // places with no strategy in queryTestStrategyByItemIdAndUser.
        double flow = planDto.getPlanDetails().stream()
                .mapToDouble(d -> d.getFlowPercent() == null ? 0 : d.getFlowPercent()).sum();
        if (flow > 100) {
            throw new BizException("流量占比之和不能超过100");
        }
        QihoTestPlanEntity entity = BeanUtils.copy(planDto, QihoTestPlanEntity.class);
        entity.setPlanDetail(JSON.toJSONString(planDto.getPlanDetails()));
        // The status is always reset to TO_PUBLISH, overriding any status in the DTO.
        entity.setPlanStatus(PlanStatusEnum.TO_PUBLISH.getCode());
        if (entity.getId() != null) {
            // The old row is unpublished by its stored item and code, because the new DTO may
            // carry different ones. A missing old row skips this, and the update then matches
            // nothing and throws.
            QihoTestPlanEntity old = qihoTestPlanMapper.selectById(entity.getId());
            if (old != null) {
                unpublish(old);
            }
            int updated = qihoTestPlanMapper.update(entity);
            if (updated == 0) {
                throw new BizException("测试计划不存在");
            }
            return updated;
        }
        // Only new plans get a generated code, and only when none was given.
        if (StringUtils.isBlank(entity.getPlanCode())) {
            entity.setPlanCode(UUIDUtils.createUUID());
        }
        return qihoTestPlanMapper.insert(entity);
    }

    @Override
    public TestPlanDto queryTestPlanById(Long planId) {
        QihoTestPlanEntity plan = qihoTestPlanMapper.selectById(planId);
        return plan == null ? null : toDto(plan);
    }

    /**
     * The user falls on one of 100 places by the hash of the id; the strategies take the places in
     * turn, each as many as its percentage. Null when the item has no published plan or the place
     * is left over.
     */
    @Override
    public TestPlanStrategyDetailDto queryTestStrategyByItemIdAndUser(Long itemId, String userId) {
        // Only Redis is read, so a plan that is saved but not published is never chosen.
        String published = stringRedisTemplate.opsForValue().get(ITEM_KEY + itemId);
        if (published == null) {
            return null;
        }
        // floorMod keeps the place in 0..99 even for a negative hashCode; a hash of -7 gives 93.
        // The same user id always lands on the same place.
        int place = Math.floorMod(userId.hashCode(), 100);
        double upTo = 0;
        // Shares add up as the list is walked. With 30 and 50, places 0-29 get the first strategy
        // and places 30-79 the second; place 85 passes the total of 80 and gets null.
        for (TestPlanStrategyDetailDto strategy : JSON.parseArray(published, TestPlanStrategyDetailDto.class)) {
            upTo += strategy.getFlowPercent() == null ? 0 : strategy.getFlowPercent();
            if (place < upTo) {
                return strategy;
            }
        }
        return null;
    }

    @Override
    public TestPlanStrategyDetailDto queryStrategyDetailByPlanCode(String planCode) {
        // The code is split at the last '_', so a plan code that contains '_' still works. For
        // example, "ab_c_2" reads field "2" of PLAN_KEY + "ab_c". A code without '_' gives null
        // without a Redis call.
        int index = planCode.lastIndexOf('_');
        Object strategy = index < 0 ? null : stringRedisTemplate.opsForHash()
                .get(PLAN_KEY + planCode.substring(0, index), planCode.substring(index + 1));
        return strategy == null ? null : JSON.parseObject(strategy.toString(), TestPlanStrategyDetailDto.class);
    }

    private QihoTestPlanEntity findPlan(Long planId) {
        QihoTestPlanEntity plan = qihoTestPlanMapper.selectById(planId);
        if (plan == null) {
            throw new BizException("测试计划不存在");
        }
        return plan;
    }

    private void publish(QihoTestPlanEntity plan) {
        // The index i serves both as the strategy code's suffix and as its hash field, which is
        // what lets queryStrategyDetailByPlanCode find it.
        List<TestPlanDetailDto> details = JSON.parseArray(plan.getPlanDetail(), TestPlanDetailDto.class);
        List<TestPlanStrategyDetailDto> strategies = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            TestPlanStrategyDetailDto strategy = new TestPlanStrategyDetailDto();
            strategy.setPlanId(plan.getId());
            strategy.setPlanCode(plan.getPlanCode() + "_" + i);
            strategy.setParam(details.get(i).getParam());
            strategy.setFlowPercent(details.get(i).getFlowPercent());
            if (strategy.getParam() != null) {
                // Each param maps a metadata type code to a metadata id. The row must exist,
                // belong to the plan's item and have that type; otherwise the whole publish throws
                // before any Redis write.
                for (Map.Entry<String, Long> param : strategy.getParam().entrySet()) {
                    QihoTestMetadataEntity metadata = qihoTestMetadataMapper.selectById(param.getValue());
                    if (metadata == null || !metadata.getItemId().equals(plan.getItemId())
                            || !metadata.getMetadataType().equals(param.getKey())) {
                        throw new BizException("策略的元数据不存在: " + param.getKey());
                    }
                    fill(strategy, metadata);
                }
            }
            strategies.add(strategy);
        }
        // The hash is cleared first so that fields from an earlier, longer publish do not remain.
        // For example, with 3 old strategies and 2 new ones, field "2" would otherwise stay.
        stringRedisTemplate.delete(PLAN_KEY + plan.getPlanCode());
        for (int i = 0; i < strategies.size(); i++) {
            stringRedisTemplate.opsForHash().put(PLAN_KEY + plan.getPlanCode(), String.valueOf(i), JSON.toJSONString(strategies.get(i)));
        }
        // The item list is overwritten whole, replacing any other plan's list for the same item.
        stringRedisTemplate.opsForValue().set(ITEM_KEY + plan.getItemId(), JSON.toJSONString(strategies));
    }

    private static void fill(TestPlanStrategyDetailDto strategy, QihoTestMetadataEntity metadata) {
        // Every type other than PRICE and DETAIL takes the default branch. Its value is parsed as
        // a skin id, and a null skinType becomes 0.
        switch (MetadataTypeEnum.getByCode(metadata.getMetadataType())) {
            case PRICE:
                strategy.setPriceInfo(metadata.getMetadataValue());
                break;
            case DETAIL:
                strategy.setDetailText(metadata.getMetadataValue());
                break;
            default:
                strategy.setSkinId(Long.valueOf(metadata.getMetadataValue()));
                strategy.setSkinType(metadata.getSkinType() == null ? 0 : metadata.getSkinType());
        }
    }

    /**
     * Takes the plan's strategies off, and its item's list when it is this plan's.
     */
    private void unpublish(QihoTestPlanEntity plan) {
        // The item list is dropped only if one of its strategies carries this plan's id. That way,
        // unpublishing a plan that another plan replaced for the item leaves the newer list in
        // place, while this plan's hash is always deleted.
        String published = stringRedisTemplate.opsForValue().get(ITEM_KEY + plan.getItemId());
        if (published != null && JSON.parseArray(published, TestPlanStrategyDetailDto.class).stream()
                .anyMatch(s -> plan.getId().equals(s.getPlanId()))) {
            stringRedisTemplate.delete(ITEM_KEY + plan.getItemId());
        }
        stringRedisTemplate.delete(PLAN_KEY + plan.getPlanCode());
    }

    private TestPlanDto toDto(QihoTestPlanEntity entity) {
        TestPlanDto dto = BeanUtils.copy(entity, TestPlanDto.class);
        dto.setPlanDetails(JSON.parseArray(entity.getPlanDetail(), TestPlanDetailDto.class));
        return dto;
    }
}
