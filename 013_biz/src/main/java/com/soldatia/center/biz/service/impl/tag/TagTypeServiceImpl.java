/*
 * Manages tag types and the categories bound to each. Saving writes the type and then swaps its
 * category bindings, and deleting removes the bindings before the type, each in one transaction.
 * The remaining methods are reads by query, by item or by type.
 */
package com.soldatia.center.biz.service.impl.tag;

import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.CategoryDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.tag.TagTypeDto;
import com.soldatia.center.api.params.tag.QueryTagTypeParam;
import com.soldatia.center.biz.service.tag.TagTypeService;
import com.soldatia.center.common.daoh.qiho.tag.QihoTagTypeCategoryMapper;
import com.soldatia.center.common.daoh.qiho.tag.QihoTagTypeMapper;
import com.soldatia.center.common.entityd.qiho.tag.QihoTagTypeEntity;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TagTypeServiceImpl implements TagTypeService {

    @Autowired
    private QihoTagTypeMapper qihoTagTypeMapper;

    @Autowired
    private QihoTagTypeCategoryMapper qihoTagTypeCategoryMapper;

    /**
     * Adds a type without id, renames the one with id; either way its categories become the given
     * ones.
     */
    @Override
    @Transactional
    public ResultDto<Boolean> saveTagType(TagTypeDto tagType, List<Long> categoryIds) {
        if (tagType == null || StringUtils.isBlank(tagType.getTypeName())) {
            return ResultDto.failResult("标签类型名称不能为空");
        }
        QihoTagTypeEntity entity = BeanUtils.copy(tagType, QihoTagTypeEntity.class);
        // For a new type, the id used below is the one the insert left on the entity.
        if (entity.getId() == null) {
            qihoTagTypeMapper.insert(entity);
        } else if (qihoTagTypeMapper.update(entity) == 0) {
            // An id that matches no row fails before any binding is touched, so nothing is
            // written.
            return ResultDto.failResult("标签类型不存在");
        }
        // Old bindings are removed first, so a null or empty list leaves the type with no
        // category.
        qihoTagTypeCategoryMapper.deleteByTypeId(entity.getId());
        if (categoryIds != null && !categoryIds.isEmpty()) {
            qihoTagTypeCategoryMapper.batchInsert(entity.getId(), categoryIds);
        }
        return ResultDto.successResult(Boolean.TRUE);
    }

    @Override
    public List<TagTypeDto> queryTagType(QueryTagTypeParam param) {
        // A null param becomes an empty QueryTagTypeParam instead of reaching the mapper as null.
        return BeanUtils.copyList(qihoTagTypeMapper.findByParam(param == null ? new QueryTagTypeParam() : param), TagTypeDto.class);
    }

    /**
     * Removes the type with its category bindings; false when there was no such type.
     */
    @Override
    @Transactional
    public Boolean deleteTagType(Long tagTypeId) {
        // Bindings go before the type. The result is true only when exactly one type row was
        // removed, and an unknown id still clears any bindings it had.
        qihoTagTypeCategoryMapper.deleteByTypeId(tagTypeId);
        return qihoTagTypeMapper.delete(tagTypeId) == 1;
    }

    /**
     * The types of the tags the item carries.
     */
    @Override
    public ResultDto<List<TagTypeDto>> findByItemId(Long itemId) {
        if (itemId == null) {
            // A null item id returns a fail result and never reaches the mapper.
            return ResultDto.failResult("商品id不能为空");
        }
        return ResultDto.successResult(BeanUtils.copyList(qihoTagTypeMapper.findByItemId(itemId), TagTypeDto.class));
    }

    @Override
    public List<CategoryDto> findCategoryByTypeId(Long tagTypeId) {
        return BeanUtils.copyList(qihoTagTypeCategoryMapper.findCategoryByTypeId(tagTypeId), CategoryDto.class);
    }
}
