package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SkinDto;
import com.soldatia.center.api.params.QuerySkinParams;

/**
 * 皮肤Service
 */
public interface SkinService {
    /**
     * 查询所有皮肤
     *
     * @return 所有皮肤List
     */
    PagenationDto<SkinDto> queryAllSkin(QuerySkinParams params);

    /**
     * 根据id查询皮肤
     *
     * @param id id
     * @return SkinDto
     */
    SkinDto querySkinById(Long id);

    /**
     * 创建皮肤
     *
     * @param skinDto skinDto
     * @return Long
     */
    Long createSkin(SkinDto skinDto);

    /**
     * 更新皮肤
     *
     * @param skinDto skinDto
     * @return int
     */
    int updateSkin(SkinDto skinDto);

    /**
     * 根据id删除皮肤
     *
     * @param id 皮肤id
     * @param envPlatformId envPlatformId
     * @return int
     */
    int deleteSkin(Long id, Long envPlatformId);
    
}
