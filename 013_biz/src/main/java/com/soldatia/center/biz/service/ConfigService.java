/*
 * Declares named configuration access: a value can be fetched by name as a raw String, a
 * QihoConfigEntity or a ConfigDto, and writes take ConfigParams.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.ConfigDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.enums.ErpManufacturerType;
import com.soldatia.center.api.params.ConfigParams;
import com.soldatia.center.common.entity.QihoConfigEntity;

public interface ConfigService {


    /**
     * 保存配置
     */
    int saveConfig(ConfigParams configParams);
    /**
     * 根据名称获取配置值
     */
    String findByName(String name);

    int updateByName(ConfigParams config);

    ErpManufacturerType findErpSwitchesType();

    QihoConfigEntity findConfigByName (String name);

    ConfigDto fetchConfigByName (String name);

    /**
     * Unlike saveConfig and updateByName, reports its outcome as a ResultDto of Boolean rather
     * than an int.
     */
    ResultDto<Boolean> insertOrUpdateConfig(ConfigParams config);

}
