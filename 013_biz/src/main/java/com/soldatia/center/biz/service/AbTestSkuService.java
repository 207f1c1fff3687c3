/*
 * Declares operations on AbTestSkuDto records and their ItemSkuDto lists; every write and the
 * paged query may throw BizException, while queryDetail declares no checked exception.
 */
package com.soldatia.center.biz.service;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.AbTestSkuDto;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.TestMetadataQueryParam;

import java.util.List;

public interface AbTestSkuService {

    void save(List<ItemSkuDto> itemSkuList, AbTestSkuDto abTestSku) throws BizException;

    void delete(Long id) throws BizException;

    PagenationDto<AbTestSkuDto> queryList(TestMetadataQueryParam queryParam) throws BizException;

    AbTestSkuDto queryDetail(Long id);

    void syncToItemSku(Long abTestId,Long itemId) throws BizException;
}
