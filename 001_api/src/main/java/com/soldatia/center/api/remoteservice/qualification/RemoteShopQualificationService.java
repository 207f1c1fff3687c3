package com.soldatia.center.api.remoteservice.qualification;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.qualification.ShopQualificationDto;
import com.soldatia.center.api.params.qualification.ShopQualificationPageParam;

/**
 * 店铺资质信息 remote接口
 *
 */
@AdvancedFeignClient
public interface RemoteShopQualificationService {

    /**
     * 创建或更新店铺资质信息
     * @param shopQualificationDto
     * @return int
     */
    int saveOrUpdateShopQualification(ShopQualificationDto shopQualificationDto);

    /**
     * 更新店铺资质信息
     * @param shopQualificationDto
     * @return int
     */
    int updateShopQualification(ShopQualificationDto shopQualificationDto);

    /**
     * 翻页查询店铺资质信息
     * @param shopQualificationPageParam
     * @return PagenationDto<ShopQualificationDto>
     */
    PagenationDto<ShopQualificationDto> pageQuery(ShopQualificationPageParam shopQualificationPageParam);
	/**
     * 审核通过店铺资质信息
     * @param shopQualificationDto
     * @return boolean
     */
    boolean passShopQualification(ShopQualificationDto shopQualificationDto)throws BizException;

    /**
     * 审核不通过店铺资质信息
     * @param shopQualificationDto
     * @return boolean
     */
    boolean rejectShopQualification(ShopQualificationDto shopQualificationDto)throws BizException;

    /**
     * 根据店铺id获取店铺资质信息
     * @param shopId
     * @return shopQualificationDto
     */
    ShopQualificationDto findShopQualificationByShopId(Long shopId);

}
