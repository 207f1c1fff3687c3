package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.AbTestSkuDto;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.TestMetadataQueryParam;

import java.util.List;

/**
 * AbTest项目Sku相关服务
 */
@AdvancedFeignClient
public interface RemoteAbTestSkuService {

    /**
     * 将商品skuList加入abTest项目
     *
     * @param skuList ItemSkuDto列表
     * @param dto     abTestSku数据
     * @throws BizException 业务异常
     */
    void save(List<ItemSkuDto> skuList, AbTestSkuDto dto) throws BizException;

    /**
     * 删除节点Sku数据
     *
     * @param id 待删除数据id
     * @throws BizException
     */
    void delete(Long id) throws BizException;

    /**
     * 分页显示实验项sku数据
     *
     * @param param 分页查询参数
     * @return 分页信息
     * @throws BizException
     */
    PagenationDto<AbTestSkuDto> queryList(TestMetadataQueryParam param) throws BizException;

    /**
     * 查询AbTestSkuDto详细信息
     *
     * @param id AbTestSkuDto id
     * @return AbTestSkuDto详细信息
     * @throws BizException 业务异常
     */

    AbTestSkuDto queryDetail(Long id) throws BizException;
    /**
     * abTestSku节点数据发生变化时，手动触发同步
     *
     * @param abtestSkuId abTestSkuId
     * @param activityId  activityId
     * @throws BizException 业务异常
     */
    void syncToItemSku(Long abtestSkuId, Long activityId) throws BizException;
}
