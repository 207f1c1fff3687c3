/*
 * Stores A/B test metadata rows (an item, a MetadataTypeEnum code and a text value) through
 * QihoTestMetadataMapper, checking each insert and update with validateInfo first. Updates and
 * deletes that touch no row raise a BizException instead of returning zero. syncToItemInfo reads a
 * PRICE row back and writes each of its SKU prices through QihoItemSkuDAO inside one transaction.
 * deleteSkinTestMetadata removes rows by a skin id passed as text.
 */
package com.soldatia.center.biz.service.impl.abtest;

import java.util.HashMap;
import java.util.List;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;
import com.alibaba.fastjson.JSON;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestMetadataDto;
import com.soldatia.center.api.enums.MetadataTypeEnum;
import com.soldatia.center.api.params.TestMetadataQueryParam;
import com.soldatia.center.biz.service.abtest.TestMetadataService;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.daoh.qiho.abtest.QihoTestMetadataMapper;
import com.soldatia.center.common.entityd.qiho.abtest.QihoTestMetadataEntity;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TestMetadataServiceImpl implements TestMetadataService {

    @Autowired
    private QihoTestMetadataMapper qihoTestMetadataMapper;

    @Autowired
    private QihoItemSkuDAO qihoItemSkuDAO;

    @Override
    public int saveMetadata(TestMetadataDto testMetadataDto) {
        QihoTestMetadataEntity entity = BeanUtils.copy(testMetadataDto, QihoTestMetadataEntity.class);
        // Validation runs on the copied entity, so it checks exactly the fields that are written.
        validateInfo(entity);
        return qihoTestMetadataMapper.insert(entity);
    }

    @Override
    public int updateMetadata(TestMetadataDto testMetadataDto) {
        QihoTestMetadataEntity entity = BeanUtils.copy(testMetadataDto, QihoTestMetadataEntity.class);
        validateInfo(entity);
        // A null id counts as zero rows updated, so it fails with the same BizException as an
        // unknown id, without a mapper call.
        int updated = entity.getId() == null ? 0 : qihoTestMetadataMapper.update(entity);
        if (updated == 0) {
            throw new BizException("元数据不存在");
        }
        return updated;
    }

    @Override
    public TestMetadataDto selectById(Long id) {
        return BeanUtils.copy(qihoTestMetadataMapper.selectById(id), TestMetadataDto.class);
    }

    @Override
    public List<TestMetadataDto> selectListByTypeAndItemId(Long itemId, String type) {
        return BeanUtils.copyList(qihoTestMetadataMapper.selectListByTypeAndItemId(itemId, type), TestMetadataDto.class);
    }

    @Override
    public PagenationDto<TestMetadataDto> queryListByPage(TestMetadataQueryParam reqParams) {
        PagenationDto<TestMetadataDto> page = new PagenationDto<>();
        // Total and list come from two queries on the same parameters.
        page.setTotal(qihoTestMetadataMapper.countByQuery(reqParams));
        page.setList(BeanUtils.copyList(qihoTestMetadataMapper.selectByQuery(reqParams), TestMetadataDto.class));
        return page;
    }

    @Override
    public int deleteMetadata(Long id) {
        int deleted = qihoTestMetadataMapper.delete(id);
        // Deleting an id with no row throws rather than returning 0.
        if (deleted == 0) {
            throw new BizException("元数据不存在");
        }
        return deleted;
    }

    /**
     * Writes the prices of a PRICE metadata into the item's SKUs; other types have nothing to write
     * there, and return false. True when a SKU of the item took a price.
     */
    @Override
    @Transactional
    public boolean syncToItemInfo(Long metadataId, Long itemId) {
        QihoTestMetadataEntity metadata = qihoTestMetadataMapper.selectById(metadataId);
        if (metadata == null) {
            throw new BizException("元数据不存在");
        }
        // A stored type that is null or anything other than the PRICE code returns false, with no
        // SKU writes.
        if (!MetadataTypeEnum.PRICE.getCode().equals(metadata.getMetadataType())) {
            return false;
        }
        int updated = 0;
        // skuId and price are read through toString, so both JSON numbers and numeric strings
        // work: {"skuId":"12","price":990} sets SKU 12 of the given item to 990. Because the
        // method is @Transactional, a runtime failure at a later element rolls back the earlier
        // writes. The item id comes from the caller, not from the metadata row.
        for (HashMap price : JSON.parseArray(metadata.getMetadataValue(), HashMap.class)) {
            updated += qihoItemSkuDAO.updateSellingPrice(Long.valueOf(price.get("skuId").toString()), itemId,
                    Integer.valueOf(price.get("price").toString()));
        }
        // The DAO's row counts are summed over all elements, so the result is true when at least
        // one SKU update matched.
        return updated > 0;
    }

    @Override
    public void deleteSkinTestMetadata(Long skinId, int usedFor) {
        // The skin id is turned into text, the same form SKIN values take, since validateInfo
        // parses them as Long.
        qihoTestMetadataMapper.deleteSkin(String.valueOf(skinId), usedFor);
    }

    /**
     * Needs an item, a known type and a value; a PRICE value is a JSON array of skuId/price pairs
     * with whole prices, a SKIN value a skin id.
     */
    @Override
    public void validateInfo(QihoTestMetadataEntity testMetadata) {
        // The checks run in order (item, type, non-blank value, format), and the first failure
        // decides the message.
        if (testMetadata == null || testMetadata.getItemId() == null) {
            throw new BizException("商品ID不能为空");
        }
        MetadataTypeEnum type = MetadataTypeEnum.getByCode(testMetadata.getMetadataType());
        if (type == null) {
            throw new BizException("元数据类型不合法");
        }
        String value = testMetadata.getMetadataValue();
        if (StringUtils.isBlank(value)) {
            throw new BizException("元数据内容不能为空");
        }
        // Catching RuntimeException covers a JSON parse error, a missing skuId or price (a
        // NullPointerException from toString), and a NumberFormatException. For example,
        // [{"skuId":3,"price":"9.9"}] is rejected. DETAIL and other types get no format check
        // beyond being non-blank.
        try {
            if (type == MetadataTypeEnum.PRICE) {
                for (HashMap price : JSON.parseArray(value, HashMap.class)) {
                    // The parsed numbers are discarded; parsing only tests the format.
                    Long.valueOf(price.get("skuId").toString());
                    Integer.valueOf(price.get("price").toString());
                }
            } else if (type == MetadataTypeEnum.SKIN) {
                Long.valueOf(value);
            }
        } catch (RuntimeException e) {
            throw new BizException("元数据内容格式错误");
        }
    }
}
