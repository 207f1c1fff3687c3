package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.BannerDto;

import java.util.List;

/**
 * 活动中心轮播管理远程调用接口
 */
@AdvancedFeignClient
public interface RemoteBannerService {
    /**
     * 查询banner
     *
     * @param id
     * @return
     */
    DubboResult<BannerDto> getBannerById(Long id);

    /**
     * 获取Banner 列表
     *
     * @param type
     * @return
     */
    DubboResult<List<BannerDto>> getAllBanners(String type);

    /**
     * 获取轮播图信息
     *
     * @param type
     * @return
     */
    DubboResult<List<BannerDto>> getValidBanners(String type);

    /**
     * 创建修改Banner信息
     *
     * @param dto
     * @return
     */
    DubboResult<Boolean> saveBanner(BannerDto dto);

    /**
     * 删除Banner
     *
     * @param id
     * @return
     */
    DubboResult<Boolean> deleteBanner(Long id);

    /**
     * 改变Banner的顺序,orders的id列表
     *
     * @param ids
     * @return
     */
    DubboResult<Integer> sortBanner(String ids);

    /**
     * 查找当前索引最大值
     *
     * @return
     */
    DubboResult<Integer> findMaxPayload();

}
