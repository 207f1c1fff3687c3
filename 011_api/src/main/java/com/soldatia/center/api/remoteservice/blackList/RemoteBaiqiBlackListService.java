/*
 * Declares the remote blacklist operations callers reach through a Feign client. They check a
 * mobile number, page and count entries with one shared query parameter type, delete an entry by
 * id with the operator's name, and add a batch of entries tied to an order id, activity id and
 * nick. Paging and counting take the same query type, so a caller can pass one parameter to both
 * to build a paginated view.
 */
package com.soldatia.center.api.remoteservice.blackList;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.dto.blackList.BlackListCheckMobileDto;
import com.soldatia.center.api.params.blacklist.BaiqiBlackListQueryParam;
import com.soldatia.center.api.params.blacklist.BlackListBatchDealParam;
import com.soldatia.center.api.params.blacklist.BlackListCheckMobileParam;

import java.util.List;

/**
 * Callers program only against this interface, and the annotation supplies the remote-call
 * implementation.
 */
@AdvancedFeignClient
public interface RemoteBaiqiBlackListService {
     /**
     * 黑名单校验
     * @param checkMobileParam
     * @return
     */
    BlackListCheckMobileDto checkBlackList(BlackListCheckMobileParam checkMobileParam);
    
   /**
    * 获取黑名单列表
    * @param blacklistQueryParam
    * @return
    */
	PagenationDto<BaiqiBlackListDto> queryBlackListPage(BaiqiBlackListQueryParam blacklistQueryParam);
	
	/**
	 * 删除黑名单
	 * @param operator
	 * @param id
	 * @return
	 */
	ResultDto<Boolean> deleteBlackList(String operator, Long id);
   
	/**
	 * 获取黑名单列表数量
	 * @param blackListQueryParam
	 * @return
	 */
	int queryBlackListPageCount(BaiqiBlackListQueryParam blackListQueryParam);

	/**
	 * 批量添加黑名单
	 */
	int batchAddBlackList(String orderId, List<BlackListBatchDealParam> batchList,
                          Long activityId, String nick);
}
