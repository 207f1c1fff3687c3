package com.soldatia.center.api.remoteservice.trading.withdrawal;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.trading.withdrawal.ShopTradingWithdrawalApplyRecordDto;
import com.soldatia.center.api.dto.trading.withdrawal.TradingWithdrawalInfoDto;
import com.soldatia.center.api.params.trading.withdrawal.TradingWithdrawalApplyRecordPageParam;
import com.soldatia.center.api.params.trading.withdrawal.TradingWithdrawalApplyRecordParam;

/**
 * 提现申请记录
 */
@AdvancedFeignClient
public interface RemoteTradingWithdrawalApplyRecordService {

    /**
     * 新增提现申请记录
     * @param shopTradingWithdrawalApplyRecordDto
     * @return
     */
    boolean insert(ShopTradingWithdrawalApplyRecordDto shopTradingWithdrawalApplyRecordDto);

    /**
     * 分页查询
     * @param params
     * @return
     */
    PagenationDto<ShopTradingWithdrawalApplyRecordDto> pageQuery(TradingWithdrawalApplyRecordPageParam params);

    /**
     * 提现申请 - 审核
     * @param params
     * @return
     * @throws BizException
     */
    boolean finishApply(TradingWithdrawalApplyRecordParam params) throws BizException;

    /**
     * 获取申请详情
     * @param relId
     * @return
     */
    ShopTradingWithdrawalApplyRecordDto findDetailById(Long relId);

    /**
     * 获取申请信息 - 申请中
     * @param relId
     * @return
     */
    TradingWithdrawalInfoDto getInfo(Long relId);

    /**
     * 获取提现中金额
     * @param relId
     * @return
     */
    Integer getWithdrawalIngAmount(Long relId);
}
