/*
 * Reads and writes logistics companies through one mapper and their nicknames through another. The
 * company list can be read two ways: findAll goes to the database on every call, while
 * findAllByCache goes through a Guava cache under the single key ALL. insertLogistics and
 * deleteLogistics clear that cache after writing, so readers see the change at once instead of
 * waiting for expiry. Nickname writes do not touch the cache.
 */
package com.soldatia.center.biz.service.impl.logistics;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.LogisticsDto;
import com.soldatia.center.api.dto.logistics.LogisticsNicknameDto;
import com.soldatia.center.api.params.logitics.LogisticsQueryParam;
import com.soldatia.center.biz.service.logistics.LogisticsService;
import com.soldatia.center.common.daoh.qiho.logistics.BaiqiLogisticsMapper;
import com.soldatia.center.common.daoh.qiho.logistics.BaiqiLogisticsNicknameMapper;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsEntity;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsNicknameEntity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Logistics companies and their nicknames. The list of all companies is cached for five minutes
 * and dropped when a company is added or deleted.
 */
@Service
public class LogisticsServiceImpl implements LogisticsService {

    /**
     * This is the only key ever used, so the cache holds a single entry: the whole list.
     */
    private static final String ALL = "ALL";

    @Autowired
    private BaiqiLogisticsMapper baiqiLogisticsMapper;
    @Autowired
    private BaiqiLogisticsNicknameMapper baiqiLogisticsNicknameMapper;

    /**
     * The loader reads the mapper field only when an entry is loaded, which happens after
     * injection has filled the field. That is why the cache can be built in a field initializer.
     */
    private final LoadingCache<String, List<BaiqiLogisticsEntity>> cache = CacheBuilder.newBuilder()
            .expireAfterWrite(5, TimeUnit.MINUTES).build(CacheLoader.from(key -> baiqiLogisticsMapper.findAll()));

    @Override
    public PagenationDto<LogisticsDto> queryPage(LogisticsQueryParam params) {
        PagenationDto<LogisticsDto> page = new PagenationDto<>();
        page.setList(BeanUtils.copyList(baiqiLogisticsMapper.findPage(params), LogisticsDto.class));
        page.setTotal(baiqiLogisticsMapper.count(params));
        return page;
    }

    @Override
    public List<LogisticsNicknameDto> findNickname(Long logisticsId) {
        return BeanUtils.copyList(baiqiLogisticsNicknameMapper.findByLogisticsId(logisticsId), LogisticsNicknameDto.class);
    }

    @Override
    public List<BaiqiLogisticsEntity> findAll() {
        return baiqiLogisticsMapper.findAll();
    }

    /** A nickname names one company only. */
    @Override
    public Boolean addNickname(LogisticsNicknameDto dto) throws BizException {
        // The checks run in this order: blank nickname, missing or unknown company, then a
        // nickname already used by any company. The last check applies across all companies
        // because countByNickname is not limited to one company.
        if (StringUtils.isBlank(dto.getNickname())) {
            throw new BizException("别名不能为空");
        }
        if (dto.getLogisticsId() == null || baiqiLogisticsMapper.findById(dto.getLogisticsId()) == null) {
            throw new BizException("物流公司不存在");
        }
        if (baiqiLogisticsNicknameMapper.countByNickname(dto.getNickname()) > 0) {
            throw new BizException("别名已存在:" + dto.getNickname());
        }
        return baiqiLogisticsNicknameMapper.insert(BeanUtils.copy(dto, BaiqiLogisticsNicknameEntity.class)) > 0;
    }

    /** Deletes the nicknames of the company id. */
    @Override
    public Boolean deleteNickname(Long id) throws BizException {
        // Zero deleted rows, whether for a company with no nicknames or for an unknown id, is
        // reported as an error rather than returning false.
        if (baiqiLogisticsNicknameMapper.deleteByLogisticsId(id) == 0) {
            throw new BizException("别名不存在");
        }
        return true;
    }

    @Override
    public List<BaiqiLogisticsEntity> findAllByCache() {
        // On a miss, getUnchecked loads the list through the mapper, and it rethrows loader
        // failures as unchecked exceptions.
        return cache.getUnchecked(ALL);
    }

    @Override
    public BaiqiLogisticsEntity findByCode(String logisticsCode) {
        return baiqiLogisticsMapper.findByCode(logisticsCode);
    }

    @Override
    public BaiqiLogisticsEntity findById(Long logisticsId) {
        return baiqiLogisticsMapper.findById(logisticsId);
    }

    /** False when the code is blank or taken. */
    @Override
    public Boolean insertLogistics(LogisticsDto dto) {
        // A blank code, or a code held by any existing company, returns false without inserting
        // anything or touching the cache.
        if (StringUtils.isBlank(dto.getLogisticsCode()) || baiqiLogisticsMapper.findByCode(dto.getLogisticsCode()) != null) {
            return false;
        }
        baiqiLogisticsMapper.insert(BeanUtils.copy(dto, BaiqiLogisticsEntity.class));
        cache.invalidateAll();
        return true;
    }

    /** The company goes with its nicknames. */
    @Override
    public Boolean deleteLogistics(Long id) {
        boolean deleted = baiqiLogisticsMapper.delete(id) > 0;
        // Nicknames are deleted even when no company row was deleted, and the result reports only
        // the company delete.
        baiqiLogisticsNicknameMapper.deleteByLogisticsId(id);
        cache.invalidateAll();
        return deleted;
    }
}
