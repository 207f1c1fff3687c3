package com.soldatia.center.common.model.tongdun;

import lombok.Data;

/**
 * The answer of the device-fingerprint (risk) service about one device token.
 */
@Data
public class FraudApiResponse {

    private Boolean success;
    private String deviceId;
    private String reasonCode;
}
