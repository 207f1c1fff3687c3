/*
 * Declares three operations on MerchantBlack records. save accepts a MerchantBlackParam and
 * answers with a DubboResult. pageQuery turns a MerchantBlackPagingParam into one PagenationDto
 * page of MerchantBlackDto. delete takes the Long id of a single record and returns a boolean.
 */
package com.soldatia.center.api.remoteservice.template;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.tuia.advert.model.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.template.MerchantBlackDto;
import com.soldatia.center.api.params.template.MerchantBlackPagingParam;
import com.soldatia.center.api.params.template.MerchantBlackParam;

@AdvancedFeignClient
public interface RemoteMerchantBlackService {

    /**
     * 保存卡券商黑名单
     * @param param
     * @return
     */
    DubboResult save(MerchantBlackParam param);

    /**
     * 卡券商黑名单分页查询
     * @param pagingParam
     * @return
     */
    PagenationDto<MerchantBlackDto> pageQuery(MerchantBlackPagingParam pagingParam);

    /**
     * 删除
     * @param id
     * @return
     */
    boolean delete(Long id);

}
