package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.SkuPropertyValueDto;

import java.util.List;
import java.util.Map;

/**
 * 商品属性(sku维度)相关接口
 */
@AdvancedFeignClient
public interface RemoteItemPropertyService {

    /**
     * 创建多个属性名
     *
     * @param propertyNames 属性名列表
     * @return id及属性名 对 列表
     */
    DubboResult<Map<Long, String>> createPropertyNames(List<String> propertyNames);

    /**
     * 创建多个属性值
     *
     * @param propertyValues 属性值
     * @return id及属性名 对 列表
     */
    DubboResult<Map<Long, String>> createPropertyValues(List<SkuPropertyValueDto> propertyValues);

    /**
     * 更新属性名
     *
     * @param id   属性名Id
     * @param name 属性名
     */
    void updatePropertyName(Long id, String name);

    /**
     * 更新属性值
     *
     * @param id    属性值Id
     * @param value 属性值
     */
    DubboResult<Void> updatePropertyValue(Long id, String value);
}
