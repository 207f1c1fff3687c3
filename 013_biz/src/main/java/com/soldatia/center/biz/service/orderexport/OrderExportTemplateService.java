package com.soldatia.center.biz.service.orderexport;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.orderexport.OrderExportTemplateDto;
import com.soldatia.center.api.params.orderexport.OrderExportTemplateQueryParams;

import java.util.List;

/**
 * Manages order export templates. save serves both creating and editing a template, and
 * findTemp4Select lists templates for query filters.
 */
public interface OrderExportTemplateService {
    /**
     * 分页查询导出模板列表
     * @param params
     * @return
     */
    PagenationDto<OrderExportTemplateDto> find4Page(OrderExportTemplateQueryParams params);

    /**
     * 保存模板，编辑模板
     * @param id
     * @param tempName
     * @return
     */
    Boolean save(Long id, String tempName);

    /**
     * id删除导出模板
     * @param id
     * @return
     */
    Boolean deleteById(Long id);

    /**
     * 查询可导出模板，供查询条件选择
     * @return
     */
    List<OrderExportTemplateDto> findTemp4Select();
}
