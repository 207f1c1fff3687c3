package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.SkuPropertyDto;
import com.soldatia.center.api.dto.SkuPropertyValueDto;

import java.util.List;
import java.util.Map;

/**
 * Both create methods return Map<Long, String>. Because existing entries are returned as well, the
 * map can hold ids that this call did not create.
 */
public interface SkuPropertyService {

    /**
     * 根据商品ID查询属性列表，按消费者、商户属性列表，返回
     *
     * @param itemId
     * @return
     */
    public List<SkuPropertyDto> getSkuPropertyByItemId(Long itemId);

    /**
     * 修改属性与SKU关系
     *
     * @param skuProperties
     * @return
     */
    public void updateItemId(List<SkuPropertyDto> skuProperties, Long itemId);

    /**
     * 创建属性名
     * 若已存在，不再重复添加，直接返回数据
     *
     * @param propertyNames
     * @return
     */
    public Map<Long, String> createPropertyNames(List<String> propertyNames);

    /**
     * 创建属性值
     * 若已存在，不再重复添加，直接返回数据
     *
     * @param values
     * @return
     */
    public Map<Long, String> createPropertyValues(List<SkuPropertyValueDto> values);

    /**
     * 启用属性
     *
     * @param skuProperties
     * @param itemId
     * @return
     */
    public void enableProperty(List<SkuPropertyDto> skuProperties, Long itemId);

    /**
     * Renames a value by its id alone; no item id is passed, unlike updateItemId and
     * enableProperty.
     */
    public void updatePropertyValue(Long propValueId, String valueName);

    public void updatePropertyName(Long propId, String propName);

}
