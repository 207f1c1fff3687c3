/*
 * Extends the basic item transfer object with the data of an item's detail view: HTML detail,
 * creator and modifier ids with the modification time, preset SKU properties, SKU list, merchant,
 * evaluations and tag ids. Every field is a plain getter/setter pair, with no validation and no
 * derived values.
 */
package com.soldatia.center.api.dto;

import com.soldatia.center.api.dto.item.ItemEvaluateDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;

import java.util.Date;
import java.util.List;

/**
 * 商品信息-详情
 */
public class ItemDetailDto extends ItemDto {

    /**
     * Pinned serial version, so editing the class does not change the id, and serialized forms
     * stay readable as long as field types remain compatible.
     */
    private static final long serialVersionUID = 1438637485333096972L;

    /**
     * 商品详情-html
     */
    private String detail;

    /**
     * 创建人
     */
    private Long gmtCreator;

    /**
     *  修改时间
     */
    private Date gmtModified;

    /**
     * Holds the modifier as a Long id, matching gmtCreator, while gmtModified holds the time.
     */
    private Long gmtModifier;

    /**
     * 预设属性名称
     */
    private List<SkuPropertyDto> skuPropertyList;

    /**
     * sku信息
     */
    private List<ItemSkuDto> skuList;


    private MerchantDto merchantDto;

    private List<ItemEvaluateDto> itemEvaluateList;

    private List<Long> tagIds;

    public List<Long> getTagIds() {
        return tagIds;
    }

    /**
     * The list is stored by reference and not copied, so a caller that later changes its list also
     * changes this object's tagIds; the other list setters behave the same way.
     */
    public void setTagIds(List<Long> tagIds) {
        this.tagIds = tagIds;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Long getGmtCreator() {
        return gmtCreator;
    }

    public void setGmtCreator(Long gmtCreator) {
        this.gmtCreator = gmtCreator;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Long getGmtModifier() {
        return gmtModifier;
    }

    public void setGmtModifier(Long gmtModifier) {
        this.gmtModifier = gmtModifier;
    }

    public List<SkuPropertyDto> getSkuPropertyList() {
        return skuPropertyList;
    }

    public void setSkuPropertyList(List<SkuPropertyDto> skuPropertyList) {
        this.skuPropertyList = skuPropertyList;
    }

    public List<ItemSkuDto> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ItemSkuDto> skuList) {
        this.skuList = skuList;
    }

    public MerchantDto getMerchantDto() {
        return merchantDto;
    }

    public void setMerchantDto(MerchantDto merchantDto) {
        this.merchantDto = merchantDto;
    }

    public List<ItemEvaluateDto> getItemEvaluateList() {
        return itemEvaluateList;
    }

    public void setItemEvaluateList(List<ItemEvaluateDto> itemEvaluateList) {
        this.itemEvaluateList = itemEvaluateList;
    }
}
