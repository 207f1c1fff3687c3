package com.soldatia.center.biz.service.orderexport;

import com.soldatia.center.api.dto.orderexport.FieldDto;
import com.soldatia.center.api.dto.orderexport.TemplateFieldDto;

import java.util.List;

/**
 * Manages the fields of order export templates. Fields are listed per template id and fetched or
 * deleted by their own id.
 */
public interface OrderExportTemplateFieldService {
    /**
     * 根据模板id查询模板字段列表
     * @param tempId
     * @return
     */
    List<TemplateFieldDto> findByTempId(Long tempId);

    /**
     * 保存模板字段
     * @param templateField
     * @return
     */
    Boolean saveTempField(TemplateFieldDto templateField);

    /**
     * 查询可供导出模板的订单字段列表
     * @return
     */
    List<FieldDto> findField4Select();

    /**
     * id查询模板字段信息
     * @param id
     * @return
     */
    TemplateFieldDto findById(Long id);

    /**
     * 删除模板字段
     * @param id
     * @return
     */
    Boolean deleteById(Long id);
}
