package com.soldatia.center.common.params;

import lombok.Data;

/**
 * Alipay's page addresses: where the payer returns to and where the gateway sends its notice.
 * Made by the start from the settings alipay.returnUrl and alipay.notifyUrl.
 */
@Data
public class AliPayParam {

    private String returnUrl;

    private String notifyUrl;
}
