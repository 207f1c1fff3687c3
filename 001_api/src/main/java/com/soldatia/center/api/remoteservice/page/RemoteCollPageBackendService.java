/*
 * Declares remote operations for collection pages: listing them in full or by page, creating,
 * updating and finding them by id, listing skin pages by status, and listing the items of a
 * collection.
 */
package com.soldatia.center.api.remoteservice.page;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.page.BaiqiPageDto;
import com.soldatia.center.api.dto.page.CollPageDto;
import com.soldatia.center.api.params.CollItemListQueryParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteCollPageBackendService {

	List<CollPageDto> queryList();

	/**
	 * Paged form of the collection list, taking page number and size as boxed Integers.
	 */
	PagenationDto<CollPageDto>  queryListWithPaging(Integer pageNumber, Integer pageSize);

	List<BaiqiPageDto> querySkinList(Integer status);

	Integer addCollPage(CollPageDto dto);

	Integer updateCollPage(CollPageDto dto);

	List<ItemDto> queryCollItemIndex(CollItemListQueryParam param);

	CollPageDto findById(Long collId);
}
