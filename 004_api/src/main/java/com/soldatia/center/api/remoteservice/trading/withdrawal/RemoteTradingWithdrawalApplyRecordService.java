package com.soldatia.center.api.remoteservice.trading.withdrawal;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.trading.withdrawal.ShopTradingWithdrawalApplyRecordDto;
import com.soldatia.center.api.dto.trading.withdrawal.TradingWithdrawalInfoDto;
import com.soldatia.center.api.params.trading.withdrawal.TradingWithdrawalApplyRecordPageParam;
import com.soldatia.center.api.params.trading.withdrawal.TradingWithdrawalApplyRecordParam;

/**
 * 店铺提现申请记录 remote接口
 * 
 */
@AdvancedFeignClient
public interface RemoteTradingWithdrawalApplyRecordService {

	/**
	 * 添加
	 * 
	 * @param tradingWithdrawalApplyRecordDto
	 * @return boolean
	 */
	boolean insert(
			ShopTradingWithdrawalApplyRecordDto tradingWithdrawalApplyRecordDto);

	/**
	 * 翻页查询
	 * 
	 * @param tradingWithdrawalApplyRecordPageParam
	 * @return PagenationDto<ShopTradingWithdrawalApplyRecordDto>
	 */
	PagenationDto<ShopTradingWithdrawalApplyRecordDto> pageQuery(
			TradingWithdrawalApplyRecordPageParam tradingWithdrawalApplyRecordPageParam);

	/**
	 * 审核不通过、通过
	 * 
	 * @param param
	 * @return boolean
	 * @throws BizException
	 */
	boolean finishApply(TradingWithdrawalApplyRecordParam param) throws BizException;

	/**
	 * 获取申请记录信息
	 * 
	 * @param id
	 * @return tradingWithdrawalApplyRecordDto
	 */
	ShopTradingWithdrawalApplyRecordDto findDetailById(Long id);

	/**
	 * 获取提现申请基础信息
	 * 
	 * @param shopId
	 * @return tradingWithdrawalInfoDto
	 */
	TradingWithdrawalInfoDto getInfo(Long shopId);

}
