/*
 * Exposes A/B test metadata operations as a Spring REST controller that implements the remote
 * metadata interface, forwarding every call unchanged to the injected TestMetadataService. Saving,
 * updating, paged queries, deletion and the item sync declare BizException, which comes from the
 * service and passes straight through to the caller. No validation or conversion happens in this
 * class.
 */
package com.soldatia.center.biz.remoteservice.impl.abtest;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.abtest.TestMetadataDto;
import com.soldatia.center.api.params.TestMetadataQueryParam;
import com.soldatia.center.api.remoteservice.abtest.RemoteTestMetadataService;
import com.soldatia.center.biz.service.abtest.TestMetadataService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteTestMetadataServiceImpl implements RemoteTestMetadataService {

    @Resource
    private TestMetadataService testMetadataService;

    @Override
    public int saveTestMetadata(TestMetadataDto dto) throws BizException {
        return testMetadataService.saveMetadata(dto);
    }

    @Override
    public int updateTestMetadata(TestMetadataDto dto) throws BizException {
        return testMetadataService.updateMetadata(dto);
    }

    @Override
    public TestMetadataDto selectById(Long id) {
        return testMetadataService.selectById(id);
    }

    @Override
    public List<TestMetadataDto> selectListByItemIdAndType(Long itemId, String metadataType) {
        // The service method is named type-first but receives itemId first, in the same order this
        // method received them.
        return testMetadataService.selectListByTypeAndItemId(itemId,metadataType);
    }

    @Override
    public PagenationDto<TestMetadataDto> queryListByPage(TestMetadataQueryParam param) throws BizException {
        return testMetadataService.queryListByPage(param);
    }

    @Override
    public int deleteTestMetadata(Long id) throws BizException {
        return testMetadataService.deleteMetadata(id);
    }

    /**
     * Both ids are forwarded unchanged, and the boolean result is whatever the service returns.
     */
    @Override
    public boolean syncToItemInfo(Long id, Long modifyId) throws BizException {
        return testMetadataService.syncToItemInfo(id, modifyId);
    }
}
