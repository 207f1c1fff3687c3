/*
 * Exposes tag type management over REST, with each method handing off to TagTypeService.
 * Category-filtered lookups reuse the general queryTagType query by building a QueryTagTypeParam,
 * so both entry points share one filtering path.
 */
package com.soldatia.center.biz.remoteservice.impl.tag;

import com.soldatia.center.api.dto.CategoryDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.tag.TagTypeDto;
import com.soldatia.center.api.params.tag.QueryTagTypeParam;
import com.soldatia.center.api.remoteservice.tag.RemoteTagTypeService;
import com.soldatia.center.biz.service.tag.TagTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteTagTypeServiceImpl implements RemoteTagTypeService {

    @Autowired
    private TagTypeService tagTypeService;

    @Override
    public ResultDto<Boolean> saveTagType(TagTypeDto tagTypeDto, List<Long> categoryIds) {
        return tagTypeService.saveTagType(tagTypeDto, categoryIds);
    }

    @Override
    public List<TagTypeDto> queryTagType(QueryTagTypeParam param) {
        return tagTypeService.queryTagType(param);
    }

    @Override
    public Boolean deleteTagType(Long typeId) {
        return tagTypeService.deleteTagType(typeId);
    }

	@Override
	public ResultDto<List<TagTypeDto>> findByItemId(Long itemId) {

		return tagTypeService.findByItemId(itemId);
	}

	@Override
	public List<TagTypeDto> findByCategoryId(Long categoryId) {
		// Only the category id is set on the parameter object; every other filter field keeps
		// whatever the QueryTagTypeParam constructor gives it, so this call narrows results by
		// category alone.
		QueryTagTypeParam param = new QueryTagTypeParam();
		param.setCategoryId(categoryId);
		return tagTypeService.queryTagType(param);
	}

	@Override
	public List<CategoryDto> findCategoryByTypeId(Long typeId) {
		return tagTypeService.findCategoryByTypeId(typeId);
	}
}
