package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.MainItemDto;
import com.soldatia.center.api.dto.PagenationDto;

import java.util.List;

/**
 * Home page main items. sortMainItem takes both the old and the new sort value, so a caller must
 * know the current position as well as the target.
 */
public interface MainItemService {
    /**
     * 保存首页主商品信息
     *
     * @param mainItemDto
     * @return
     */
    public int addMainItem(MainItemDto mainItemDto);

    /**
     * 删除首页主商品
     *
     * @param ids
     * @return
     */
    public int deleteMainItems(List<Long> ids);

    /**
     * 修改首页主商品
     *
     * @param mainItemDto
     * @return
     */
    public int editMainItem(MainItemDto mainItemDto);

    /**
     * 根据ID查询首页主商品
     *
     * @param id
     * @return
     */
    public MainItemDto queryMainItem(Long id);

    /**
     * 首页主商品列表
     *
     * @return
     */
    public PagenationDto<MainItemDto> queryMainItems();

    /**
     * 首页主商品排序
     *
     * @param id
     * @param oldSort
     * @param newSort
     */
    public void sortMainItem(Long id, Integer oldSort, Integer newSort);

    /**
     * A separate list query from queryMainItems. Both take no arguments and both return a page
     * wrapper.
     */
    PagenationDto<MainItemDto> queryVaildList();
}
