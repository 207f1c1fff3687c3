/*
 * Remote back-office calls on order export templates and their fields: templates are paged by
 * name, listed for selection, saved and deleted; a template's fields are listed by template id,
 * read and deleted by field id, saved, and chosen from the order fields that findField4Select
 * lists.
 */
package com.soldatia.center.api.remoteservice.orderexport;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.orderexport.FieldDto;
import com.soldatia.center.api.dto.orderexport.OrderExportTemplateDto;
import com.soldatia.center.api.dto.orderexport.TemplateFieldDto;
import com.soldatia.center.api.params.orderexport.OrderExportTemplateQueryParams;

import java.util.List;

/**
 * 订单导出模板及其字段（后台）
 */
@AdvancedFeignClient
public interface RemoteOrderExportTemplateBackendService {

    /**
     * Pages the templates, narrowed by part of the name when one is given.
     */
    PagenationDto<OrderExportTemplateDto> find4Page(OrderExportTemplateQueryParams templateQueryParams);

    /**
     * 全部模板，供查询条件选择
     */
    List<OrderExportTemplateDto> findTemp4Select();

    /**
     * id 为空时新增模板，否则改名
     */
    Boolean save(Long id, String tempName);

    /**
     * 删除模板及其字段
     */
    Boolean deleteById(Long id);

    /**
     * Reads one template field by its own id, not by the template's.
     */
    TemplateFieldDto findTempField(Long tempFieldId);

    List<TemplateFieldDto> findTempFields(Long tempId);

    Boolean deleteTempField(Long tempFieldId);

    /**
     * id 为空时给模板新增字段，否则修改该字段
     */
    Boolean saveTempField(TemplateFieldDto templateFieldDto);

    /**
     * 可供模板选择的订单字段
     */
    List<FieldDto> findField4Select();
}
