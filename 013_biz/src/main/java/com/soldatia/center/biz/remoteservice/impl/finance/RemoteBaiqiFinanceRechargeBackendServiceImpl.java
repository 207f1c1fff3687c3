/*
 * Backs recharge administration as a Spring REST controller: paging recharge details, submitting a
 * recharge, auditing one by its number and fetching one by number. Every method forwards to
 * BaiqiFinanceRechargeService, injected by name with @Resource, and returns its result unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.finance;

import com.soldatia.center.api.dto.BaseResultDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDetailDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDto;
import com.soldatia.center.api.params.finance.BaiqiFinanceRechargeQryParam;
import com.soldatia.center.api.remoteservice.finance.RemoteBaiqiFinanceRechargeBackendService;
import com.soldatia.center.biz.service.finance.BaiqiFinanceRechargeService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBaiqiFinanceRechargeBackendServiceImpl implements RemoteBaiqiFinanceRechargeBackendService {

	@Resource
	private BaiqiFinanceRechargeService baiqiFinanceRechargeService;

	@Override
	public PagenationDto<BaiqiFinanceRechargeDetailDto> find4Page(BaiqiFinanceRechargeQryParam params) {

		return baiqiFinanceRechargeService.find4Page(params);
	}

	/**
	 * 提交充值
	 */
	@Override
	public Boolean rechargeSubmit(BaiqiFinanceRechargeDto dto) {

		// Submitting a recharge maps onto a plain insert of the DTO, and the Boolean reply comes
		// from that insert.
		return baiqiFinanceRechargeService.insert(dto);
	}

	/**
	 * 审核充值
	 */
	@Override
	public BaseResultDto audit(Long rechargeNo, Integer state, String operator) {

		// The service takes the state first and the recharge number second, the reverse of this
		// method's parameters, so keep this order when editing the call.
		return baiqiFinanceRechargeService.updateState(state,rechargeNo,operator);
	}

	@Override
	public BaiqiFinanceRechargeDetailDto findByNo(Long rechargeNo) {

		return baiqiFinanceRechargeService.findByNo(rechargeNo);
	}
}
