/*
 * Remote contract for templates: switching a template on or off, adding and updating from
 * TemplateParams, and lookups that return all templates, those matching the params, one template
 * by code, or a code by id.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.TemplateDto;
import com.soldatia.center.api.params.template.TemplateParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteTemplateService {

    /**
     * flag is a boxed Boolean, so null can be sent as well as true or false.
     */
    DubboResult<Void> enableSwitch(Long id, Boolean flag);

    DubboResult<Void> addTemplate(TemplateParams templateParams);

    DubboResult<Void> updateTemplate(TemplateParams templateParams);


    /**
     * Takes no filter, unlike findTemplateByParam, so it returns the whole list.
     */
    DubboResult<List<TemplateDto>> findTemplateList();

    /**
     * 根据code查询
     *
     * @param code
     * @return
     */
    TemplateDto findByCode(String code);

    /**
     * 根据参数查询模板列表
     *
     * @param templateParams
     * @return
     */
    List<TemplateDto> findTemplateByParam(TemplateParams templateParams);

    /**
     *  根据id查询模板code
     * @param templateId
     * @return
     */
    String getTemplateCodeById(Long templateId);

}
