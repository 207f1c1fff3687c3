package com.soldatia.center.biz.service.page;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.page.BaiqiPageDto;

import java.util.List;

/**
 * Single-page service. Lookups mostly take a page id. Paged listing, findAll and findMinPid are
 * scoped by page type, and savePage returns the id of the saved page.
 */
public interface BaiqiPageService {
    /**
     * 保存单页
     * @param baiqiPageDto 单页信息
     * @return 单页id
     */
    Long savePage(BaiqiPageDto baiqiPageDto);

    /**
     * 分页显示页面
     * @param keyword
     * @param pageNo
     * @param pageSize
     * @param pageType
     * @return
     */
    PagenationDto<BaiqiPageDto> find4Paging(String keyword, Integer pageNo, Integer pageSize, Integer pageType);

    /**
     * 获取单页url
     * @param pid
     * @return
     */
    String findPageUrl(Long pid);

    /**
     * 根据页面id查找页面md5内容
     * @param pid
     * @return
     */
    String findPageMd5(Long pid);

    /**
     * 根据pid获取页面信息
     * @param pid
     * @return
     */
    BaiqiPageDto findById(Long pid);

    /**
     * 根据页面ids查询
     * @param pids
     * @return
     */
    List<BaiqiPageDto> findByIds(List<Long> pids);

    /**
     * 获取单页集合
     * @param pageType
     * @return
     */
    List<BaiqiPageDto> findAll(Integer pageType);

    /**
     * 获取所选页面pid的最小值
     * @param pageType 页面类别
     * @return 最小页面id
     */
    Long findMinPid(Integer pageType);

}
