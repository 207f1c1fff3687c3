package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SkinDto;
import com.soldatia.center.api.params.QuerySkinParams;

/**
 * 皮肤相关接口
 */
@AdvancedFeignClient
public interface RemoteSkinService {

    /**
     * 创建皮肤
     *
     * @param itemDto 皮肤信息
     * @return 皮肤id
     */
    DubboResult<Long> createSkin(SkinDto itemDto);


    /**
     * 修改皮肤
     *
     * @param itemDto 皮肤信息
     * @return 是否成功
     */
    DubboResult<Boolean> updateSkin(SkinDto itemDto);

    /**
     * 删除皮肤
     *
     * @param skinId 皮肤id
     * @return 是否成功
     */
    DubboResult<Boolean> deleteSkin(Long skinId, Long operatorId);

    /**
     * 根据皮肤id查询皮肤
     *
     * @param skinId
     * @return
     */
    DubboResult<SkinDto> querySkinById(Long skinId);

    /**
     * 查询全部皮肤
     *
     * @return
     */
    DubboResult<PagenationDto<SkinDto>> queryAllSkin(QuerySkinParams querySkinParams);

}
