package com.soldatia.center.biz.service.user;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.user.UserEvaluateDto;
import com.soldatia.center.api.params.user.UserEvaluatePagingParams;

import java.util.List;

/**
 *
 * 用户评价
 *
 */
public interface UserEvaluateService {

	/**
	 * 保存评价
	 * 
	 * @param userEvaluateDto
	 * @return
	 */
	int insert(UserEvaluateDto userEvaluateDto);

	/**
	 * 查询用户有效评价数量
	 * 
	 * @param userId
	 * @return
	 */
	int selectUserEvaluateCount(String userId);

	/**
	 * 查询最后一次评价时间
	 * 
	 * @param userId
	 * @return
	 */
	UserEvaluateDto selectLatestUserEvaluate(String userId);

	/**
	 * 分页查询
	 * 
	 * @param params
	 * @return /
	 */
	PagenationDto<UserEvaluateDto> findPaging(UserEvaluatePagingParams params);

	/**
	 * 根据查询参数查询评价列表
	 * 
	 * @param params
	 * @return
	 */
	List<UserEvaluateDto> findEvaluateList(UserEvaluatePagingParams params);
}
