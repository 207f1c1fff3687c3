package com.soldatia.center.api.remoteservice.blackList;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.params.blacklist.BaiqiBlackListQueryParam;
import com.soldatia.center.api.params.blacklist.BlackListBatchDealParam;

import java.util.List;

/**
 * 商家通后台:黑名单相关接口
 */
@AdvancedFeignClient
public interface RemoteBaiqiBlackListService {

    /**
     * 分页查询黑名单
     * @param queryParam 查询参数
     * @return 分页
     */
    PagenationDto<BaiqiBlackListDto> queryBlackListPage(BaiqiBlackListQueryParam queryParam);

    /**
     * 删除黑名单
     * @param value 黑名单值
     * @param type 删除类型
     * @return 删除结果
     */
    ResultDto<Boolean> deleteBlackList(String value, Long type);


    /**
     * 查询黑名单总数
     * @param queryParam 查询参数
     * @return 总数
     */
    int queryBlackListPageCount(BaiqiBlackListQueryParam queryParam);

    /**
     *  批量导入黑名单
     *
     * @param dealType 操作类型
     * @param blackListBatchDealParamList 黑名单列表
     * @param operatorId 运营人员id
     * @param operator 运营人员名字
     */
    int batchAddBlackList(String dealType, List<BlackListBatchDealParam> blackListBatchDealParamList, Long operatorId, String operator);
}
