package com.soldatia.center.api.remoteservice.advert;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.advert.BaiqiItemAdvertDto;
import com.soldatia.center.api.params.advert.ItemAdvertQueryParams;

/**
 * 对接广告位相关接口
 */
@AdvancedFeignClient
public interface RemoteItemAdvertService {
    /**
     * 插入广告
     * @param itemAdvert
     * @return
     */
    ResultDto<Long> insertItemAdvert(BaiqiItemAdvertDto itemAdvert);

    /**
     * 分页查询广告位
     * @param queryParam
     * @return
     */
    PagenationDto<BaiqiItemAdvertDto> queryPage(ItemAdvertQueryParams queryParam);

    /**
     * 根据id删除广告
     * @param id
     * @return
     */
    ResultDto<Boolean> deleteById(Long id);

    /**
     * 更新广告位
     * @param itemAdvert
     * @return
     */
    ResultDto<Boolean> updateItemAdvert(BaiqiItemAdvertDto itemAdvert);

    /**
     * 广告id获取广告
     * @param id
     * @return
     */
    BaiqiItemAdvertDto findById(Long id);

    /**
     * 变更过去状态
     * @param itemAdvert
     * @return
     */
    ResultDto<Boolean> alterAdvertStatus(BaiqiItemAdvertDto itemAdvert);

    /**
     * 根据配置item id 获取广告位
     * @param itemId
     * @return
     */
    BaiqiItemAdvertDto findByItemConfig(Long itemId);
}
