package com.soldatia.center.biz.service.blacklist;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.params.blacklist.BaiqiBlackListQueryParam;
import com.soldatia.center.api.params.blacklist.BlackListBatchDealParam;

import java.util.List;

/**
 * Blacklist paging, deletion and adding.
 */
public interface BaiqiBlackListService {
    /**
     * 查询分页数据
     * @param param
     * @return
     */
    PagenationDto<BaiqiBlackListDto> queryPage(BaiqiBlackListQueryParam param);

    /**
     * 删除黑名单
     * @param id
     * @return
     */
    ResultDto<Boolean> deleteBlackList(Long id, String operator);

    /**
     * 查询总数
     * @param param
     * @return
     */
    int queryPageCount(BaiqiBlackListQueryParam param);

    /**
     * 批量入黑名单
     * @param oparator 操作人
     * @param param 入黑名单参数
     * @param merchantId 商户id
     * @param type 类型
     * @return
     */
    int batchAddBlackList(String oparator, List<BlackListBatchDealParam> param, Long merchantId,  String type);


    /**
     * 简单入黑名单向
     * @param blackList
     * @return
     */
    boolean simpleAddBlackList(BaiqiBlackListDto blackList);
}
