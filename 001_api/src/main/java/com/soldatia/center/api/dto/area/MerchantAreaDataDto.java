/*
 * Serializable wrapper that carries a list of per-province merchant area data; Lombok @Data
 * generates the accessors.
 */
package com.soldatia.center.api.dto.area;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MerchantAreaDataDto implements Serializable {
    private static final long serialVersionUID = -1858280197717600264L;

    private List<MerchantProvinceAreaDataDto> areaData;
}
