package com.soldatia.center.api.remoteservice.security;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.security.SecurityFundApplyDto;
import com.soldatia.center.api.dto.security.SecurityFundApplyInfoDto;
import com.soldatia.center.api.dto.security.SecurityMerchantInfoDto;
import com.soldatia.center.api.dto.security.param.SecurityFundApplyParam;
import com.soldatia.center.api.dto.security.param.SecurityFundApplyQueryParam;
import com.soldatia.center.api.dto.security.param.SecurityFundApproveParam;

/**
 * Remote interface for security-deposit applications. It covers paged listing, merchant detail,
 * application detail, submitting an application and approving one. Every method declares
 * BizException, so callers of each remote call must handle that checked exception as well as any
 * result.
 */
@AdvancedFeignClient
public interface RemoteSecurityFundService {

	/**
	 * 安全保证金列表
	 * @param param
	 * @return
	 */
	PagenationDto<SecurityFundApplyDto> queryPage(SecurityFundApplyQueryParam param) throws BizException;

	/**
	 * 商家- 安全保证金详情
	 * @param merchantId	商家ID
	 * @return
	 * @throws BizException
	 */
	SecurityMerchantInfoDto getMerchantDetail(Long merchantId) throws BizException;

	/**
	 * 商家- 安全保证金审批 详情
	 * @param applyId	安全保证金申请id
	 * @return
	 * @throws BizException
	 */
	SecurityFundApplyInfoDto getApplyDetail(Long applyId) throws BizException;

	/**
	 * 安全保证金申请
	 * @param param
	 * @return
	 * @throws BizException
	 */
	Long applySecurityFund(SecurityFundApplyParam param) throws BizException;

	/**
	 * 安全保证金审批
	 * @param param
	 * @return
	 * @throws BizException
	 */
	Boolean approveSecurityFund(SecurityFundApproveParam param) throws BizException;
}
