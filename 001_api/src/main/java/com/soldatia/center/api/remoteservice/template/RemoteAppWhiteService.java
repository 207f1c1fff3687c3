/*
 * Declares three operations on AppWhite records. save takes an AppWhiteParam and reports the
 * outcome as a DubboResult. pageQuery takes an AppWhitePagingParam and returns one PagenationDto
 * page of AppWhiteDto. delete removes a record by its Long id and returns a boolean.
 */
package com.soldatia.center.api.remoteservice.template;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.tuia.advert.model.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.template.AppWhiteDto;
import com.soldatia.center.api.params.template.AppWhitePagingParam;
import com.soldatia.center.api.params.template.AppWhiteParam;

@AdvancedFeignClient
public interface RemoteAppWhiteService {

    /**
     * 保存应用白名单
     *
     * @param param
     * @return
     */
    DubboResult save(AppWhiteParam param);

    /**
     * 分页查询
     *
     * @param pagingParam
     * @return
     */
    PagenationDto<AppWhiteDto> pageQuery(AppWhitePagingParam pagingParam);

    /**
     * 删除
     * @param id
     * @return
     */
    boolean delete(Long id);

}
