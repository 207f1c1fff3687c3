/*
 * Backend remote interface for order-export templates and their fields; each method forwards its
 * arguments unchanged to one of two services. Template-level calls (paging, select list, save,
 * delete) go to OrderExportTemplateService. Field-level calls, keyed by a template field id or by
 * the owning template id, go to OrderExportTemplateFieldService. This class adds no validation,
 * transactions or exception handling, so errors reach the caller directly and each call stands
 * alone.
 */
package com.soldatia.center.biz.remoteservice.impl.orderexport;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.orderexport.FieldDto;
import com.soldatia.center.api.dto.orderexport.OrderExportTemplateDto;
import com.soldatia.center.api.dto.orderexport.TemplateFieldDto;
import com.soldatia.center.api.params.orderexport.OrderExportTemplateQueryParams;
import com.soldatia.center.api.remoteservice.orderexport.RemoteOrderExportTemplateBackendService;
import com.soldatia.center.biz.service.orderexport.OrderExportTemplateFieldService;
import com.soldatia.center.biz.service.orderexport.OrderExportTemplateService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteOrderExportTemplateBackendServiceImpl implements RemoteOrderExportTemplateBackendService {

    @Resource
    private OrderExportTemplateService orderExportTemplateService;

    @Resource
    private OrderExportTemplateFieldService orderExportTemplateFieldService;

    @Override
    public PagenationDto<OrderExportTemplateDto> find4Page(OrderExportTemplateQueryParams templateQueryParams) {
        return orderExportTemplateService.find4Page(templateQueryParams);
    }

    @Override
    public List<OrderExportTemplateDto> findTemp4Select() {
        return orderExportTemplateService.findTemp4Select();
    }

    /**
     * One save call carries both the id and the name; how a null or unknown id is treated is
     * decided by the service.
     */
    @Override
    public Boolean save(Long id, String tempName) {
        return orderExportTemplateService.save(id, tempName);
    }

    @Override
    public Boolean deleteById(Long id) {
        return orderExportTemplateService.deleteById(id);
    }

    /**
     * tempFieldId identifies a single template-field row, whereas findTempFields takes a template
     * id and returns that template's field rows.
     */
    @Override
    public TemplateFieldDto findTempField(Long tempFieldId) {
        return orderExportTemplateFieldService.findById(tempFieldId);
    }

    @Override
    public List<TemplateFieldDto> findTempFields(Long tempId) {
        return orderExportTemplateFieldService.findByTempId(tempId);
    }

    @Override
    public Boolean deleteTempField(Long tempFieldId) {
        return orderExportTemplateFieldService.deleteById(tempFieldId);
    }

    @Override
    public Boolean saveTempField(TemplateFieldDto templateFieldDto) {
        return orderExportTemplateFieldService.saveTempField(templateFieldDto);
    }

    /**
     * Takes no template argument, so the selectable field list is the same whatever template is
     * being edited.
     */
    @Override
    public List<FieldDto> findField4Select() {
        return orderExportTemplateFieldService.findField4Select();
    }
}
