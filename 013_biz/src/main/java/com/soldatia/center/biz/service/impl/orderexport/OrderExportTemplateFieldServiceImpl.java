/*
 * Keeps the fields of order export templates; each field is a property code from the fixed FIELDS
 * table plus a column name. FIELDS is the one list of allowed codes: findField4Select offers it
 * for selection, and saveTempField rejects any code outside it. Before inserting or updating
 * through the field mapper, saveTempField also checks the template exists, keeps a field in its
 * stored template and stops a code from appearing twice in one template.
 */
package com.soldatia.center.biz.service.impl.orderexport;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.orderexport.FieldDto;
import com.soldatia.center.api.dto.orderexport.TemplateFieldDto;
import com.soldatia.center.biz.service.orderexport.OrderExportTemplateFieldService;
import com.soldatia.center.common.daoh.qiho.orderexport.OrderExportTemplateFieldMapper;
import com.soldatia.center.common.daoh.qiho.orderexport.OrderExportTemplateMapper;
import com.soldatia.center.common.entityd.qiho.orderexport.OrderExportTemplateFieldEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderExportTemplateFieldServiceImpl implements OrderExportTemplateFieldService {

    /**
     * The order fields an export can write: the order snapshot's property and its column name.
     */
    private static final Map<String, String> FIELDS = new LinkedHashMap<>();

    static {
        // Each pair is a property code, then its default column name. The LinkedHashMap keeps this
        // order, so findField4Select lists the fields in it.
        String[][] fields = {{"orderId", "订单ID"}, {"gmtCreate", "下单时间"}, {"merchantName", "商家名称"},
            {"itemName", "商品名称"}, {"itemNo", "商品编码"}, {"skuName", "规格"}, {"skuNo", "规格编码"},
            {"quantity", "数量"}, {"sellingPrice", "单价"}, {"orderAmt", "订单金额"}, {"consumerName", "收货人"},
            {"mobile", "手机号"}, {"province", "省"}, {"city", "市"}, {"district", "区"}, {"address", "详细地址"},
            {"message", "买家留言"}, {"payType", "支付方式"}, {"orderStatus", "订单状态"}, {"remark", "备注"},
            {"logisticsName", "物流公司"}, {"postId", "物流单号"}};
        for (String[] field : fields) {
            FIELDS.put(field[0], field[1]);
        }
    }

    @Autowired
    private OrderExportTemplateFieldMapper templateFieldMapper;

    @Autowired
    private OrderExportTemplateMapper templateMapper;

    @Override
    public List<TemplateFieldDto> findByTempId(Long tempId) {
        return BeanUtils.copyList(templateFieldMapper.findByTempId(tempId), TemplateFieldDto.class);
    }

    /**
     * A null id adds the field to its template, any other id changes that field. The field must be
     * one of findField4Select and at most once in a template; a blank name takes the field's own.
     */
    @Override
    public Boolean saveTempField(TemplateFieldDto templateField) {
        // This check runs before any lookup. A null code is not a key either, so it fails here
        // too.
        if (!FIELDS.containsKey(templateField.getFieldCode())) {
            throw new BizException("字段不存在: " + templateField.getFieldCode());
        }
        OrderExportTemplateFieldEntity entity = BeanUtils.copy(templateField, OrderExportTemplateFieldEntity.class);
        if (entity.getId() != null) {
            OrderExportTemplateFieldEntity stored = templateFieldMapper.findById(entity.getId());
            if (stored == null) {
                return false;
            }
            // An update keeps the template of the stored row, so a changed tempId in the input
            // cannot move the field to another template.
            entity.setTempId(stored.getTempId());
        } else if (entity.getTempId() == null || templateMapper.findById(entity.getTempId()) == null) {
            throw new BizException("导出模板不存在");
        }
        for (OrderExportTemplateFieldEntity other : templateFieldMapper.findByTempId(entity.getTempId())) {
            // The row being changed is skipped by its id. For an add the id is null, so any row
            // with the same code counts. Example: with orderId stored as id 7, saving id 7 again
            // with orderId passes, but adding orderId with a null id throws.
            if (other.getFieldCode().equals(entity.getFieldCode()) && !Objects.equals(other.getId(), entity.getId())) {
                throw new BizException("模板已有该字段");
            }
        }
        if (StringUtils.isBlank(entity.getFieldName())) {
            entity.setFieldName(FIELDS.get(entity.getFieldCode()));
        }
        // A mapper row count above zero means the add or the change happened.
        return (entity.getId() == null ? templateFieldMapper.insert(entity) : templateFieldMapper.update(entity)) > 0;
    }

    @Override
    public List<FieldDto> findField4Select() {
        List<FieldDto> list = new ArrayList<>();
        for (Map.Entry<String, String> field : FIELDS.entrySet()) {
            FieldDto dto = new FieldDto();
            dto.setFieldCode(field.getKey());
            dto.setFieldName(field.getValue());
            list.add(dto);
        }
        return list;
    }

    @Override
    public TemplateFieldDto findById(Long id) {
        return BeanUtils.copy(templateFieldMapper.findById(id), TemplateFieldDto.class);
    }

    @Override
    public Boolean deleteById(Long id) {
        return templateFieldMapper.deleteById(id) > 0;
    }
}
