/*
 * Serves page URL lookups over REST by delegating to BaiqiPageService.
 */
package com.soldatia.center.biz.remoteservice.impl.page;

import com.soldatia.center.api.remoteservice.page.RemotePageService;
import com.soldatia.center.biz.service.page.BaiqiPageService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemotePageServiceImpl implements RemotePageService {
	
	@Resource
	private BaiqiPageService pageService;

	@Override
	public String findPageUrl(Long pageId) {
		// A null, zero or negative id returns null without calling the service, so pageId 0 never
		// reaches the lookup.
		if(pageId == null || pageId <= 0L){
			return null;
		}
		return pageService.findPageUrl(pageId);
	}

}
