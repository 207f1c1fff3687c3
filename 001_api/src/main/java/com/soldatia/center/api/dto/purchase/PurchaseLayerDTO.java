/*
 * Serializable bean for one display layer; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.soldatia.center.api.dto.purchase;

import java.io.Serializable;

import lombok.Data;

@Data
public class PurchaseLayerDTO implements Serializable {

    private static final long serialVersionUID = -5867815762083629548L;

    /**
     * 展示类型
     */
    private Integer layerType;

    private String bgImgUrl;

    private String buttonImgUrl;

    private String txt;

    private String linkUrl;
}
