package com.soldatia.center.api.remoteservice.qualification;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.qualification.ShopQualificationRecordDto;
import com.soldatia.center.api.params.qualification.ShopQualificationRecordPageParam;

/**
 * 店铺资质审核记录信息 remote接口
 *
 */
@AdvancedFeignClient
public interface RemoteShopQualificationRecordService {

    /**
     * 翻页查询店铺审核记录信息
     * @param shopQualificationRecordPageParam
     * @return PagenationDto<ShopQualificationRecordDto>
     */
    PagenationDto<ShopQualificationRecordDto> pageQuery(ShopQualificationRecordPageParam shopQualificationRecordPageParam);

	/**
     * 获取店铺审核记录信息
     * @param id
     * @return shopQualificationRecordDto
     */
    ShopQualificationRecordDto findRecordDetailById(Long id);

}
