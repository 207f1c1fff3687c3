/*
 * Declares a remote client contract for tag types: saving one together with a list of tag ids,
 * querying and deleting them, and looking up tag types by item or category and categories by tag
 * type.
 */
package com.soldatia.center.api.remoteservice.tag;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.CategoryDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.tag.TagTypeDto;
import com.soldatia.center.api.params.tag.QueryTagTypeParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteTagTypeService {

    /**
     * Returns its Boolean wrapped in ResultDto, while deleteTagType returns a bare Boolean.
     */
    ResultDto<Boolean> saveTagType(TagTypeDto tagType,List<Long> tagIds);

    /**
     * 根据查询参数查询标签类型
     * @param queryTagTypeParam
     * @return
     */
    List<TagTypeDto> queryTagType(QueryTagTypeParam queryTagTypeParam);

    Boolean deleteTagType(Long id);


    /**
     * 根据商品id获取标签类型
     * @param itemId
     * @return
     */
    ResultDto<List<TagTypeDto>> findByItemId(Long itemId);

    List<TagTypeDto> findByCategoryId(Long categoryId);

    /**
     * Reverse of findByCategoryId, mapping one tag type id to its categories.
     */
    List<CategoryDto> findCategoryByTypeId(Long tagTypeId);


}
