package com.soldatia.center.biz.service.abtest;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestMetadataDto;
import com.soldatia.center.api.params.TestMetadataQueryParam;
import com.soldatia.center.common.entityd.qiho.abtest.QihoTestMetadataEntity;

import java.util.List;

/**
 * Save, update, page query, delete, sync and validation declare BizException, so callers must
 * handle it; selectById and the type lookup do not.
 */
public interface TestMetadataService {
    int saveMetadata(TestMetadataDto testMetadataDto) throws BizException;

    int updateMetadata(TestMetadataDto testMetadataDto) throws BizException;

    TestMetadataDto selectById(Long id);

    /**
     * 查询元数据列表
     *
     * @param type 元数据类型
     * @param itemId
     */
    List<TestMetadataDto> selectListByTypeAndItemId(Long itemId,String type);

    PagenationDto<TestMetadataDto> queryListByPage(TestMetadataQueryParam reqParams) throws BizException;

    int deleteMetadata(Long id) throws BizException;

    /**
     * 同步塞入到商品库
     *
     * @param metadataId 某AB实验信息的ID
     * @param itemId 商品ID
     */
    boolean syncToItemInfo(Long metadataId, Long itemId) throws BizException;

    /**
     * 删除头肤元数据信息
     *
     * @param skinId 头肤ID
     * @param usedFor 头肤使用情况
     */
    void deleteSkinTestMetadata(Long skinId, int usedFor);

    /**
     * 校验元数据信息是否合法
     *
     * @param testMetadata 元数据信息
     */
    void validateInfo(QihoTestMetadataEntity testMetadata) throws BizException;
}
