/*
 * Declares the operations on logistics companies: paged queries, single lookups by id or code,
 * insert and delete. It also manages the nicknames attached to a company and offers a plain full
 * listing alongside a cached one.
 */
package com.soldatia.center.biz.service.logistics;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.LogisticsDto;
import com.soldatia.center.api.dto.logistics.LogisticsNicknameDto;
import com.soldatia.center.api.params.logitics.LogisticsQueryParam;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsEntity;

import java.util.List;

public interface LogisticsService {

    PagenationDto<LogisticsDto> queryPage(LogisticsQueryParam params);

    /**
     * Returns every nickname recorded for one logistics company id.
     */
    List<LogisticsNicknameDto> findNickname(Long logisticsId);

    List<BaiqiLogisticsEntity> findAll();


    /**
     * Nickname writes can fail with BizException, which the company insert and delete methods do
     * not declare.
     */
    Boolean addNickname(LogisticsNicknameDto dto) throws BizException;

    Boolean deleteNickname(Long id) throws BizException;

    /**
     * Has the same return type as findAll, so callers can switch to this cached variant without
     * other changes.
     */
    List<BaiqiLogisticsEntity> findAllByCache();

    /**
     * 通过物流code查询
     * @param logisticsCode
     * @return
     */
    BaiqiLogisticsEntity findByCode(String logisticsCode);

    /**
     * 根据物流公司id，查询物流公司信息
     * @param logisticsId
     * @return
     */
    BaiqiLogisticsEntity findById(Long logisticsId);

    /**
     * 根据物流公司信息，插入物流信息
     * @param dto
     * @return
     */
    Boolean insertLogistics(LogisticsDto dto);

    /**
     * Removes a company by primary key and reports the outcome as a Boolean.
     */
    Boolean deleteLogistics(Long id);
}
