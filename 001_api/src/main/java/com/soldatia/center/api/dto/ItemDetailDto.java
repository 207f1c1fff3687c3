/*
 * Extends the item transfer object with full detail: description text, audit fields, SKU
 * properties and SKUs, merchant data, evaluations, tag ids and the operator's name. It carries
 * data only, with no logic of its own.
 */
package com.soldatia.center.api.dto;

import com.soldatia.center.api.dto.item.ItemEvaluateDto;
import com.soldatia.center.api.dto.item.ItemRichEvaluateDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

/**
 * Lombok adds only getters and setters here, not equals, hashCode or toString.
 */
@Getter
@Setter
public class ItemDetailDto extends ItemDto {
    /**
     * Keep this value stable so serialized instances still deserialize after compatible changes.
     */
    private static final long serialVersionUID = 1438637485333096972L;

    /**
     * 宝贝详细描述
     */
    private String detail;

    /**
     * gmt_creator
     */
    private Long gmtCreator;

    /**
     * gmt_modified
     */
    private Date gmtModified;

    /**
     * gmt_modifier
     */
    private Long gmtModifier;

    /**
     * skuPropertyList
     */
    private List<SkuPropertyDto> skuPropertyList;

    /**
     * skuList
     */
    private List<ItemSkuDto> skuList;

    /**
     * 商户信息
     */
    private MerchantDto merchantDto;

    /**
     * 评价信息
     */
    private List<ItemEvaluateDto> itemEvaluateList;

    /**
     * 评价信息
     */
    private ItemRichEvaluateDto itemRichEvaluate;

    /***
     * 标签信息
     */
    private List<Long> tagIds;

    /**
     * 操作人名称
     */
    private String operatorName;
}
