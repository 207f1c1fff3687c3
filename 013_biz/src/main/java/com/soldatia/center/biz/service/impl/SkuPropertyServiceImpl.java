/*
 * Reads an item's SKU properties and links them to items through QihoSkuPropertyDAO. The read
 * loads the item's enabled properties, then fetches the values of all of them in one query by
 * property id. It groups those values by propId and hangs each group on its property DTO. The two
 * writes pass the DTOs' ids to the DAO, either to move the properties to an item or to set which
 * of the item's properties are enabled.
 */
package com.soldatia.center.biz.service.impl;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.SkuPropertyDto;
import com.soldatia.center.api.dto.SkuPropertyValueDto;
import com.soldatia.center.biz.service.SkuPropertyService;
import com.soldatia.center.common.dao.QihoSkuPropertyDAO;
import com.soldatia.center.common.entity.BaseEntity;
import com.soldatia.center.common.entity.item.QihoSkuPropertyEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * SKU properties of items. The property and value writes have no caller in the build yet and
 * throw UnsupportedOperationException until they are written.
 */
@Service
public class SkuPropertyServiceImpl implements SkuPropertyService {

    @Autowired
    private QihoSkuPropertyDAO qihoSkuPropertyDAO;

    /** The item's enabled properties, each with its values. */
    @Override
    public List<SkuPropertyDto> getSkuPropertyByItemId(Long itemId) {
        List<QihoSkuPropertyEntity> props = qihoSkuPropertyDAO.findEnabledByItemId(itemId);
        List<SkuPropertyDto> dtos = BeanUtils.copyList(props, SkuPropertyDto.class);
        // One values query covers every property instead of one query per property. Grouping by
        // getPropId pairs each value with its property; for example, values with propId 4, 4 and 9
        // become two groups keyed 4 and 9.
        Map<Long, List<SkuPropertyValueDto>> values = BeanUtils.copyList(
                qihoSkuPropertyDAO.findValuesByPropIds(props.stream().map(BaseEntity::getId).collect(Collectors.toList())),
                SkuPropertyValueDto.class).stream().collect(Collectors.groupingBy(SkuPropertyValueDto::getPropId));
        // A property without values gets List.of() rather than null. That list is immutable, so
        // adding to it throws UnsupportedOperationException.
        dtos.forEach(dto -> dto.setValues(values.getOrDefault(dto.getId(), List.of())));
        return dtos;
    }

    /** Ties the listed properties to the item. */
    @Override
    public void updateItemId(List<SkuPropertyDto> skuProperties, Long itemId) {
        // A null or empty list skips the DAO call, so no update runs.
        if (skuProperties != null && !skuProperties.isEmpty()) {
            qihoSkuPropertyDAO.updateItemId(ids(skuProperties), itemId);
        }
    }

    /** Enables the listed properties of the item and disables its others. */
    @Override
    public void enableProperty(List<SkuPropertyDto> skuProperties, Long itemId) {
        // Unlike updateItemId, a null list is not skipped: it is passed on as an empty id list, so
        // the DAO still runs for the item.
        qihoSkuPropertyDAO.enable(skuProperties == null ? List.of() : ids(skuProperties), itemId);
    }

    private static List<Long> ids(List<SkuPropertyDto> skuProperties) {
        // Ids keep the order of the list, and a DTO without an id contributes null.
        return skuProperties.stream().map(SkuPropertyDto::getId).collect(Collectors.toList());
    }

    private static <T> T notWritten() {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    @Override
    public Map<Long, String> createPropertyNames(List<String> propertyNames) {
        return notWritten();
    }

    @Override
    public Map<Long, String> createPropertyValues(List<SkuPropertyValueDto> values) {
        return notWritten();
    }

    @Override
    public void updatePropertyValue(Long propValueId, String valueName) {
        notWritten();
    }

    @Override
    public void updatePropertyName(Long propId, String propName) {
        notWritten();
    }
}
