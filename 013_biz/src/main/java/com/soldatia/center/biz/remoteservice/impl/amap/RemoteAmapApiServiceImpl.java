/*
 * Serves place tip lookups over remote calls: the keywords and city go to AmapApiService, and its
 * results are copied into AmapTipDto objects for the caller.
 */
package com.soldatia.center.biz.remoteservice.impl.amap;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.amap.AmapTipDto;
import com.soldatia.center.api.remoteservice.amap.RemoteAmapApiService;
import com.soldatia.center.biz.service.amap.AmapApiService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteAmapApiServiceImpl implements RemoteAmapApiService {
    @Resource
    private AmapApiService amapApiService;


    @Override
    public List<AmapTipDto> getAmapTipList(String keywords, String city) {
        // BeanUtils.copyList builds a new list of AmapTipDto by copying the matching properties of
        // each service result.
        return BeanUtils.copyList(amapApiService.getAmapTipList(keywords, city), AmapTipDto.class);
    }
}
