package com.soldatia.center.api.params.trading.withdrawal;

import com.soldatia.center.api.params.ShopCustomPageParams;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 交易提现申请记录分页查询参数
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class TradingWithdrawalApplyRecordPageParam extends ShopCustomPageParams {

    /**
     * 1:申请中;2:成功；3:失败
     */
    private Integer applyStatus;

}
