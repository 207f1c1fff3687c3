/*
 * Stores A/B-test SKU nodes, each holding an item's SKU list as JSON in skuInfo, and copies a
 * node's prices onto the item's real SKUs. save serialises the list and inserts or updates the
 * node; queryList and queryDetail parse it back through toDto. syncToItemSku parses it and updates
 * each SKU's selling price in one transaction. Missing rows on update, delete or sync throw
 * BizException.
 */
package com.soldatia.center.biz.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;
import com.alibaba.fastjson.JSON;
import com.soldatia.center.api.dto.AbTestSkuDto;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.TestMetadataQueryParam;
import com.soldatia.center.biz.service.AbTestSkuService;
import com.soldatia.center.common.dao.QihoAbTestSkuDAO;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.entity.QihoAbTestSkuEntity;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AbTestSkuServiceImpl implements AbTestSkuService {

    @Autowired
    private QihoAbTestSkuDAO qihoAbTestSkuDAO;

    @Autowired
    private QihoItemSkuDAO qihoItemSkuDAO;

    /**
     * Stores the SKUs with their test prices on the node: a new node when its id is null.
     */
    @Override
    public void save(List<ItemSkuDto> itemSkuList, AbTestSkuDto abTestSku) {
        // The SKU list is checked before the node, so an empty list fails first even when the item
        // id is also missing.
        if (CollectionUtils.isEmpty(itemSkuList)) {
            throw new BizException("sku列表不能为空");
        }
        if (abTestSku == null || abTestSku.getItemId() == null) {
            throw new BizException("商品ID不能为空");
        }
        QihoAbTestSkuEntity entity = BeanUtils.copy(abTestSku, QihoAbTestSkuEntity.class);
        // The whole SKU list is stored as one JSON string, so an update replaces the node's
        // earlier list rather than merging with it.
        entity.setSkuInfo(JSON.toJSONString(itemSkuList));
        if (entity.getId() == null) {
            qihoAbTestSkuDAO.insert(entity);
        } else if (qihoAbTestSkuDAO.update(entity) == 0) {
            throw new BizException("AB测试sku不存在");
        }
    }

    @Override
    public void delete(Long id) {
        if (qihoAbTestSkuDAO.delete(id) == 0) {
            throw new BizException("AB测试sku不存在");
        }
    }

    @Override
    public PagenationDto<AbTestSkuDto> queryList(TestMetadataQueryParam queryParam) {
        PagenationDto<AbTestSkuDto> page = new PagenationDto<>();
        // Total and list are read with the same query param.
        page.setTotal(qihoAbTestSkuDAO.countByQuery(queryParam));
        page.setList(qihoAbTestSkuDAO.findByQuery(queryParam).stream().map(this::toDto).collect(Collectors.toList()));
        return page;
    }

    @Override
    public AbTestSkuDto queryDetail(Long id) {
        QihoAbTestSkuEntity entity = qihoAbTestSkuDAO.findById(id);
        return entity == null ? null : toDto(entity);
    }

    /**
     * Gives the item's SKUs the selling prices of the node; SKUs of other items are left alone.
     */
    @Override
    @Transactional
    public void syncToItemSku(Long abTestId, Long itemId) {
        // The transaction makes the price updates commit together; an unchecked exception from any
        // update rolls back the ones before it.
        QihoAbTestSkuEntity entity = qihoAbTestSkuDAO.findById(abTestId);
        if (entity == null) {
            throw new BizException("AB测试sku不存在");
        }
        for (ItemSkuDto sku : JSON.parseArray(entity.getSkuInfo(), ItemSkuDto.class)) {
            // Each SKU in the node gets one update keyed by its id and the given itemId: a node
            // with SKUs 11 and 12 makes two calls.
            qihoItemSkuDAO.updateSellingPrice(sku.getId(), itemId, sku.getSellingPrice());
        }
    }

    private AbTestSkuDto toDto(QihoAbTestSkuEntity entity) {
        AbTestSkuDto dto = BeanUtils.copy(entity, AbTestSkuDto.class);
        dto.setSkuList(JSON.parseArray(entity.getSkuInfo(), ItemSkuDto.class));
        return dto;
    }
}
