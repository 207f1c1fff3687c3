package com.soldatia.center.api.enums.bean;

import lombok.Data;

/**
 * The places of an order that the location rules compare: the delivery address, the place of the
 * ordering IP and the home of the mobile number.
 */
@Data
public class LocationCheckBean {

    private String province;
    private String city;
    private String ipProvince;
    private String mobileProvince;
    private String mobileCity;
}
