/*
 * Exposes page operations as a Spring REST controller by passing each call to the injected
 * BaiqiPageService. Every method returns the service result as is, except findMinPid, which
 * catches any exception, logs it with the page type and returns null.
 */
package com.soldatia.center.biz.remoteservice.impl.page;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.page.BaiqiPageDto;
import com.soldatia.center.api.remoteservice.page.RemotePageBackendService;
import com.soldatia.center.biz.service.page.BaiqiPageService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemotePageBackendServiceImpl implements RemotePageBackendService {

	private static final Logger LOGGER = LoggerFactory.getLogger(RemotePageBackendServiceImpl.class);
	
	@Resource
    private BaiqiPageService pageService;

    @Override
    public PagenationDto<BaiqiPageDto> find4Paging(String pageName, Integer pageType, Integer offset, Integer pageSize) {
        // The service takes pageType last, so the arguments are reordered here; since offset,
        // pageSize and pageType are all Integer, a wrong order would still compile but mix up type
        // and paging.
        return pageService.find4Paging(pageName, offset, pageSize, pageType);
    }

    @Override
    public Long savePage(BaiqiPageDto pageDto) {
        return pageService.savePage(pageDto);
    }

    @Override
    public String findPageMd5(Long pageId) {
        return pageService.findPageMd5(pageId);
    }

	@Override
	public BaiqiPageDto findById(Long pageId) {
		return pageService.findById(pageId);
	}

	@Override
	public Long findMinPid(Integer pageType) {
		Long result = null;
		try {
			result = pageService.findMinPid(pageType);
		} catch (Exception e) {
			LOGGER.error("invoke RemotePageBackendService.findMinPid failed, pageType={}", pageType, e);
		}
		return result;
	}
}
