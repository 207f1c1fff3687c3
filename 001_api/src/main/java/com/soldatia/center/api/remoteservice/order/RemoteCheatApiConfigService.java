package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.CheatApiConfigDto;
import com.soldatia.center.api.dto.order.CheatApiConfigListDto;
import com.soldatia.center.api.dto.order.CheatApiDebugResultDto;
import com.soldatia.center.api.dto.order.param.CheatApiConfigListParam;

/**
 * @Description : 风控调用配置
 */
@AdvancedFeignClient
public interface RemoteCheatApiConfigService {

    /**
     * 根据条件查询配置列表
     *
     * @param cheatApiConfigListParam 查询参数
     * @return 结果
     */
    PagenationDto<CheatApiConfigListDto> getListByParam(CheatApiConfigListParam cheatApiConfigListParam) throws BizException;

    /**
     * 保存配置
     *
     * @param cheatApiConfig 配置
     * @return 主键
     */
    Long saveConfig(CheatApiConfigDto cheatApiConfig) throws BizException;

    /**
     * 根据Id查询配置的详情
     *
     * @param id id
     * @return 配置详情
     */
    CheatApiConfigDto getDetailById(Long id) throws BizException;

    /**
     * 根据id删除配置
     *
     * @param id id
     * @return 是否成功
     */
    boolean deleteConfig(Long id) throws BizException;

    /**
     * Debug
     *
     * @param id id
     * @return debug信息
     */
    CheatApiDebugResultDto debugConfig(Long id) throws BizException;
}
