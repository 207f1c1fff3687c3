package com.soldatia.center.api.remoteservice.frontfile;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.frontfile.FrontFileDto;

import java.util.List;

/**
 * 前端文件远程服务
 */
@AdvancedFeignClient
public interface RemoteFrontFileService {

    /**
     * 根据当前文件key，查询所有文件
     */
    List<FrontFileDto> queryAll(String currentVersionKey);

    /**
     * 文件的回滚.
     *
     * @param fileKey
     * @param dtoFileId
     * @param versionId
     * @param operator
     * @return
     */
    boolean rollBackVersion(String fileKey, Long dtoFileId, Long versionId, String operator);

    /**
     * 更新文件
     */
    boolean updateFile(Long versionId, String oldVersionKey, Long versionSign, String operator);
}
