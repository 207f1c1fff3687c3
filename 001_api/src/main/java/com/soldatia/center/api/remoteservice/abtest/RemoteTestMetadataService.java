package com.soldatia.center.api.remoteservice.abtest;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestMetadataDto;
import com.soldatia.center.api.params.TestMetadataQueryParam;

import java.util.List;

/**
 * Remote interface for A/B test metadata. The writes, the paged query and syncToItemInfo declare
 * BizException, so callers must handle it. selectById and selectListByItemIdAndType declare none.
 * Ids are boxed Long, so nothing in these signatures stops a null.
 */
@AdvancedFeignClient
public interface RemoteTestMetadataService {

    /**
     * 新增AB测试策略
     *
     * @param testMetadataDto
     */
    int saveTestMetadata(TestMetadataDto testMetadataDto)throws BizException;


    /**
     * 更新AB测试策略
     *
     * @param testMetadata
     */
    int updateTestMetadata(TestMetadataDto testMetadata)throws BizException;


    /**
     * 根据ID查询
     *
     * @param id
     * @return
     */
    TestMetadataDto selectById(Long id);


    /**
     * 根据商家策略监控和类型筛选数据
     * @param itemId 商家策略监控id
     * @param type 前置还是后置
     * @return
     */
    List<TestMetadataDto> selectListByItemIdAndType(Long itemId,String type);


    /**
     * 分页查询
     *
     * @param queryParam 查询参数
     * @return
     */
    PagenationDto<TestMetadataDto> queryListByPage(TestMetadataQueryParam queryParam)throws BizException;

    /**
     * 删除A/B测试策略接口
     *
     * @param id
     */
    int deleteTestMetadata(Long id)throws BizException;

    /**
     * 同步所有上游元素的ab测试渠道
     * @param id
     * @param optType
     */
    boolean syncToItemInfo(Long id,Long optType)throws BizException;
}
