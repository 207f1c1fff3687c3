/*
 * Declares remote calls for merchant adverts: listing one merchant's adverts, listing unlinked
 * adverts, saving one advert link, and getting advert consumption for a merchant between a start
 * Date and an end Date.
 */
package com.soldatia.center.api.remoteservice.merchant;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.merchant.MerchantAdvertDto;

import java.util.Date;
import java.util.List;

@AdvancedFeignClient
public interface RemoteMerchantAdvertBackendService {

    /**
     * The result is limited to the adverts of the one merchant id passed in.
     */
    List<MerchantAdvertDto> findAll(Long merchantId);


    /**
     * This takes no argument and returns id-name pairs rather than full MerchantAdvertDto objects.
     */
    List<SimpleIdAndNameDto> findUnLinkedAdvert();

    /**
     * 保存商家投放广告
     * @param merchantAdvertDto
     * @return
     */
    Boolean insertMerchantAdvert(MerchantAdvertDto merchantAdvertDto) throws BizException;

    /**
     * 商家投放广告计算利润
     *
     * @param merchantId
     * @param startTime
     * @param endTime
     * @return
     */
    List<MerchantAdvertDto> findAdvertConsume(Long merchantId,
                                              Date startTime,
                                              Date endTime);


}
