/*
 * Declares management of item advert configurations: insert, paged query, update, delete by id,
 * status change, and lookups by id or item. Write operations return ResultDto wrappers: inserts
 * carry the new Long id, and the others carry a Boolean. The lookups return the DTO directly, with
 * no wrapper.
 */
package com.soldatia.center.biz.service.advert;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.advert.BaiqiItemAdvertDto;
import com.soldatia.center.api.params.advert.ItemAdvertQueryParams;

public interface ItemAdvertService {


    /**
     * 插入商品配置
     *
     * @param itemAdvert
     * @return
     */
    ResultDto<Long> insertItemAdvert(BaiqiItemAdvertDto itemAdvert);

    /**
     * 查询页面
     *
     * @param itemAdvertQueryParams
     * @return
     */
    PagenationDto<BaiqiItemAdvertDto> queryPage(ItemAdvertQueryParams itemAdvertQueryParams);

    /**
     * 删除商品配置
     *
     * @param id
     * @return
     */
    ResultDto<Boolean> deleteById(Long id);

    /**
     * 更新商品配置
     *
     * @return
     */
    ResultDto<Boolean> updateItemAdvert(BaiqiItemAdvertDto itemAdvert);

    /**
     * 改变商品配置状态
     *
     * @param itemAdvert
     * @return
     */
    ResultDto<Boolean> alterAdvertStatus(BaiqiItemAdvertDto itemAdvert);


    /**
     * Unlike the write methods, returns the DTO directly rather than inside a ResultDto.
     */
    BaiqiItemAdvertDto findById(Long id);

    /**
     * Looks a configuration up by item id, returning a single DTO per item.
     */
    BaiqiItemAdvertDto findByItemConfig(Long itemId);
}
