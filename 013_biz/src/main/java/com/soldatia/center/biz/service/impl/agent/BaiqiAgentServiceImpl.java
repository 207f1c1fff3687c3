/*
 * Serves agent records from one mapper: lookups by id, ids, name or merchant, a paged listing,
 * inserts and updates, and id-and-name pairs for every agent. Where the interface returns DTOs,
 * entities are copied with BeanUtils. Paging runs a list query and a count query on the same
 * param. Several lookups answer null or an empty result for a null, empty or non-numeric key
 * before the mapper is called.
 */
package com.soldatia.center.biz.service.impl.agent;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentDto;
import com.soldatia.center.api.params.agent.AgentPageParam;
import com.soldatia.center.biz.service.agent.BaiqiAgentService;
import com.soldatia.center.common.daoh.qiho.agent.BaiqiAgentMapper;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BaiqiAgentServiceImpl implements BaiqiAgentService {

    @Resource
    private BaiqiAgentMapper baiqiAgentMapper;

    @Override
    public Map<Long, BaiqiAgentEntity> findByIdsMap(List<Long> agentIds) {
        // The map is keyed by agent id, so an id the mapper returns no row for is simply absent. A
        // null or empty id list returns an empty map without a query.
        Map<Long, BaiqiAgentEntity> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(agentIds)) {
            baiqiAgentMapper.findByIds(agentIds).forEach(agent -> map.put(agent.getId(), agent));
        }
        return map;
    }

    @Override
    public List<BaiqiAgentEntity> findAll() {
        return baiqiAgentMapper.findAll();
    }

    @Override
    public PagenationDto<BaiqiAgentDto> find4Page(AgentPageParam param) {
        PagenationDto<BaiqiAgentDto> page = new PagenationDto<>();
        // The rows are copied to DTOs, and the total comes from a separate count over the same
        // param.
        page.setList(BeanUtils.copyList(baiqiAgentMapper.findPage(param), BaiqiAgentDto.class));
        page.setTotal(baiqiAgentMapper.countPage(param));
        return page;
    }

    @Override
    public Boolean update(BaiqiAgentDto dto) {
        // The DTO is copied into an entity before the update. The answer is true only when at
        // least one row changed.
        return baiqiAgentMapper.update(BeanUtils.copy(dto, BaiqiAgentEntity.class)) > 0;
    }

    @Override
    public Boolean insert(BaiqiAgentEntity entity) {
        return baiqiAgentMapper.insert(entity) > 0;
    }

    @Override
    public BaiqiAgentEntity findById(Long agentId) {
        // A null id answers null without a query.
        return agentId == null ? null : baiqiAgentMapper.findById(agentId);
    }

    @Override
    public List<SimpleIdAndNameDto> findSimpleAll() {
        List<SimpleIdAndNameDto> list = new ArrayList<>();
        // Loads every agent and keeps only its id and agentName, in the order the mapper returns
        // them.
        for (BaiqiAgentEntity agent : baiqiAgentMapper.findAll()) {
            SimpleIdAndNameDto dto = new SimpleIdAndNameDto();
            dto.setId(agent.getId());
            dto.setName(agent.getAgentName());
            list.add(dto);
        }
        return list;
    }

    /**
     * null when the id is no number.
     */
    @Override
    public BaiqiAgentEntity findAgentByMerchantId(String merchantId) {
        // isDigits accepts only plain digits. For example, "123" queries merchant 123, while
        // "12a", "-5" and a null id return null.
        if (!NumberUtils.isDigits(merchantId)) {
            return null;
        }
        return baiqiAgentMapper.findByMerchantId(Long.valueOf(merchantId));
    }

    @Override
    public BaiqiAgentDto findByAgentName(String agentName) {
        // The name goes to the mapper exactly as given; no blank or null check runs here.
        return BeanUtils.copy(baiqiAgentMapper.findByAgentName(agentName), BaiqiAgentDto.class);
    }
}
