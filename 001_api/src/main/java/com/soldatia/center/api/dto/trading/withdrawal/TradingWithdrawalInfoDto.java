package com.soldatia.center.api.dto.trading.withdrawal;

import java.io.Serializable;

import lombok.Data;

/**
 * 店铺交易提现信息Dto
 **/
@Data
public class TradingWithdrawalInfoDto implements Serializable {
    /**
     * 店铺编号
     */
    private Long shopId;
    /**
     * 店铺名称
     */
    private String shopName;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 可提现金额(分)
     */
    private Integer canWithdrawAmount;
}
