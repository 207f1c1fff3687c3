package com.soldatia.center.api.remoteservice.blackList;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.params.blacklist.BaiqiBlackListQueryParam;
import com.soldatia.center.api.params.blacklist.BlackListBatchDealParam;

import java.util.List;

/**
 * 白起平台黑名单服务
 */
@AdvancedFeignClient
public interface RemoteBaiqiBlackListService {

	/**
	 * 分页查询
	 *
	 * @param params 查询参数
	 * @return PagenationDto
	 */
	PagenationDto<BaiqiBlackListDto> queryBlackListPage(BaiqiBlackListQueryParam params);

	/**
	 * 删除白起平台黑名单
	 *
	 * @param merchantNo 业务商户编号
	 * @param id         数据库ID
	 * @return result
	 */
	ResultDto<Boolean> deleteBlackList(String merchantNo, Long id);


	/**
	 * 查询黑名单的总数量
	 *
	 * @param params 查询条件
	 * @return 查询结果
	 */
	int queryBlackListPageCount(BaiqiBlackListQueryParam params);

	/**
	 * 批量插入黑名单
	 *
	 * @param merchantNo 业务商户编号
	 * @param list       需要插入的黑名单
	 * @return 0失败 1成功
	 */
	int batchAddBlackList(String merchantNo, List<BlackListBatchDealParam> list, Long operationId, String operationName);

	/**
	 * 批量插入白起黑名单
	 *
	 * @param list 需要插入的黑名单
	 * @return 是否成功
	 */
	boolean addBlackList(List<BaiqiBlackListDto> list, Long operationId);
}
