/*
 * Holds the shop filter fields for paged queries: shop ID, shop and company names, owning AE ID
 * and a shop ID list. These sit on top of NewPageQueryParams.
 */
package com.soldatia.center.api.params;

import java.util.List;

import lombok.Data;

@Data
public class ShopCustomPageParams extends NewPageQueryParams {
    /**
     * 店铺ID
     */
    private Long shopId;

    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * 店铺主体名称
     */
    private String companyName;

    /**
     * 所属AE的ID
     */
    private Long ownerAeId;


    /**
     * 店铺ID集合
     */

    private List<Long> shopIds;



}
