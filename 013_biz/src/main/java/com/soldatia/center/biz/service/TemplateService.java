/*
 * Declares template management: create, edit, switch on or off by id, list all, and look up one by
 * code.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.TemplateDto;

import java.util.List;

public interface TemplateService {

    void enableSwitch(Long id, Boolean status);

    /**
     * Takes five plain strings, with no id, so the new template is identified only by these
     * values.
     */
    void addTemplate(String subject, String title, String content, String app, String template);

    void updateTemplate(Long id, String subject, String title, String content);

    List<TemplateDto> findTemplateList();

    TemplateDto findByCode(String code);

}
