package com.soldatia.center.api.remoteservice.logistics;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.LogisticsDto;
import com.soldatia.center.api.dto.logistics.LogisticsNicknameDto;
import com.soldatia.center.api.params.logitics.LogisticsQueryParam;

import java.util.List;

/**
 * Remote client for logistics companies and their nicknames. Only addNickname and deleteNickname
 * declare BizException. The other methods declare no checked exception, so callers get no
 * compile-time prompt to handle business failures there.
 */
@AdvancedFeignClient
public interface RemoteLogisticsService {

    /**
     * 查询所有快递公司
     *
     * @return List<LogisticsDto>
     */
    List<LogisticsDto> findAll();
    /**
     * 翻页查询
     *
     * @return List<LogisticsDto>
     */
    PagenationDto<LogisticsDto> queryPage(LogisticsQueryParam queryParam);

    /**
     * 根据物流id获取官方物流别名
     * @param logisticsId
     * @return
     */
    List<LogisticsNicknameDto> findNickname(Long logisticsId);

    /**
     * 新增别名
     *
     * @param logisticsNicknameDto
     * @return
     */
    Boolean addNickname(LogisticsNicknameDto logisticsNicknameDto) throws BizException;

    /**
     * 删除别名
     *
     * @param id
     * @return
     */
    Boolean deleteNickname(Long id) throws BizException;

    /**
     * 根据代码查询物流
     *
     * @param code
     * @return
     */
    LogisticsDto findByCode(String code);

    /**
     * 插入物流
     * @param logisticsDto
     * @return
     */
    Boolean insertLogistics(LogisticsDto logisticsDto);

    /**
     * 删除物流类型
     * @param id
     * @return
     */
    Boolean deleteLogistics(Long id);
}
