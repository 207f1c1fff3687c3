package com.soldatia.center.biz.service.warning;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.warning.StockWarningDto;
import com.soldatia.center.api.params.warning.StockWarningParams;

/**
 * 库存预警
 */
public interface StockWarningService {

    /**
     * 获取库存预警信息
     * @param params
     * @return
     */
    PagenationDto<StockWarningDto> queryByParam(StockWarningParams params);
}
