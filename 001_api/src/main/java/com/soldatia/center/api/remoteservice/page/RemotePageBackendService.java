/*
 * Remote back-office calls on single pages: a paged search by name and type with offset and size,
 * saving a page, and reads of a page or its md5 by id.
 */
package com.soldatia.center.api.remoteservice.page;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.page.BaiqiPageDto;

/**
 * 单页管理
 */
@AdvancedFeignClient
public interface RemotePageBackendService {

    PagenationDto<BaiqiPageDto> find4Paging(String pageName, Integer pageType, Integer offset, Integer pageSize);

    Long savePage(BaiqiPageDto pageDto);

    String findPageMd5(Long pageId);

    BaiqiPageDto findById(Long pageId);

    Long findMinPid(Integer pageType);
}
