package com.soldatia.center.api.remoteservice.frontfile;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.frontfile.FrontFileDto;

import java.util.List;

/**
 * 多场景js/css
 */
@AdvancedFeignClient
public interface RemoteMultiSceneFrontFileService {

    /**
     * 查询page对应的所有文件信息
     * @param appId
     * @param page
     * @return
     */
    List<FrontFileDto> queryAll(String appId, String page);

    /**
     * 文件回滚版本
     * @param appId
     * @param page
     * @param fileId
     * @param versionId
     * @param operator
     * @return
     */
    boolean rollBackVersion(String appId, String page, Long fileId, Long versionId, String operator);

    /**
     * 更新文件
     * @param id
     * @param appId
     * @param page
     * @param version
     * @param content
     * @return
     */
    boolean updateFile(Long id, String appId, String page, Long version, String content);

}
