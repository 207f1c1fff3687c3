/*
 * Manages order export templates: a paged search, adding or renaming by id, a full list for
 * selection, and deletion. Deleting a template also removes its fields through the field mapper
 * inside one transaction.
 */
package com.soldatia.center.biz.service.impl.orderexport;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.orderexport.OrderExportTemplateDto;
import com.soldatia.center.api.params.orderexport.OrderExportTemplateQueryParams;
import com.soldatia.center.biz.service.orderexport.OrderExportTemplateService;
import com.soldatia.center.common.daoh.qiho.orderexport.OrderExportTemplateFieldMapper;
import com.soldatia.center.common.daoh.qiho.orderexport.OrderExportTemplateMapper;
import com.soldatia.center.common.entityd.qiho.orderexport.OrderExportTemplateEntity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderExportTemplateServiceImpl implements OrderExportTemplateService {

    @Autowired
    private OrderExportTemplateMapper templateMapper;

    @Autowired
    private OrderExportTemplateFieldMapper templateFieldMapper;

    @Override
    public PagenationDto<OrderExportTemplateDto> find4Page(OrderExportTemplateQueryParams params) {
        PagenationDto<OrderExportTemplateDto> page = new PagenationDto<>();
        // Count and page are two queries over the same params, so the total covers every match,
        // not only the rows on this page.
        page.setTotal(templateMapper.countPage(params));
        page.setList(BeanUtils.copyList(templateMapper.findPage(params), OrderExportTemplateDto.class));
        return page;
    }

    /**
     * A null id adds a template; any other id renames that template (false when there is none).
     */
    @Override
    public Boolean save(Long id, String tempName) {
        // This check runs before trimming, so a name made only of spaces fails here rather than
        // being stored empty.
        if (StringUtils.isBlank(tempName)) {
            throw new BizException("模板名称不能为空");
        }
        OrderExportTemplateEntity entity = new OrderExportTemplateEntity();
        entity.setId(id);
        entity.setTempName(tempName.trim());
        return (id == null ? templateMapper.insert(entity) : templateMapper.update(entity)) > 0;
    }

    /**
     * The template's fields go with it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean deleteById(Long id) {
        // Fields go first. With rollbackFor Exception, any exception, checked or not, undoes both
        // deletes. A missing template still runs the field delete and returns false without an
        // exception, so nothing is rolled back.
        templateFieldMapper.deleteByTempId(id);
        return templateMapper.deleteById(id) > 0;
    }

    @Override
    public List<OrderExportTemplateDto> findTemp4Select() {
        return BeanUtils.copyList(templateMapper.findAll(), OrderExportTemplateDto.class);
    }
}
