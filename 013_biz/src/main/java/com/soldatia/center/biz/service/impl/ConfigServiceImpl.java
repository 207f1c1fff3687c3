package com.soldatia.center.biz.service.impl;

import com.soldatia.center.api.dto.ConfigDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.enums.ErpManufacturerType;
import com.soldatia.center.api.params.ConfigParams;
import com.soldatia.center.biz.service.ConfigService;
import com.soldatia.center.common.dao.QihoConfigDAO;
import com.soldatia.center.common.entity.QihoConfigEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Settings kept by name (tb_qiho_config). Only what the built callers use is written; the other
 * methods have no caller in the build yet and throw UnsupportedOperationException.
 */
@Service
public class ConfigServiceImpl implements ConfigService {

    /** The ERP the orders go to: an ErpManufacturerType code. */
    private static final String ERP_MANUFACTURER_TYPE = "ERP_MANUFACTURER_TYPE";

    @Autowired
    private QihoConfigDAO qihoConfigDAO;

    private static <T> T notWritten() {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    /** The value, null when there is no such setting. */
    @Override
    public String findByName(String name) {
        QihoConfigEntity config = qihoConfigDAO.findConfigByName(name);
        return config == null ? null : config.getConfigValue();
    }

    /** Null when the ERP is not set or unknown. */
    @Override
    public ErpManufacturerType findErpSwitchesType() {
        return ErpManufacturerType.getErpTypeByCode(findByName(ERP_MANUFACTURER_TYPE));
    }

    @Override
    public QihoConfigEntity findConfigByName(String name) {
        return qihoConfigDAO.findConfigByName(name);
    }

    @Override
    public int saveConfig(ConfigParams configParams) {
        return notWritten();
    }

    @Override
    public int updateByName(ConfigParams config) {
        return notWritten();
    }

    @Override
    public ConfigDto fetchConfigByName(String name) {
        return notWritten();
    }

    @Override
    public ResultDto<Boolean> insertOrUpdateConfig(ConfigParams config) {
        return notWritten();
    }
}
