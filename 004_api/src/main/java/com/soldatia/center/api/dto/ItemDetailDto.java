/*
 * Extends the item record with the fields a detail view needs. These are a description, creator
 * and modifier fields, a merchant, SKU properties and SKUs, reviews and tag ids. Reviews appear
 * twice: once as a flat list and once inside the rich-evaluate wrapper, which carries its own
 * list. Nothing here keeps those two in sync, so whoever fills this object sets each one
 * separately. Every setter stores the reference it is given.
 */
package com.soldatia.center.api.dto;

import com.soldatia.center.api.dto.item.ItemEvaluateDto;
import com.soldatia.center.api.dto.item.ItemRichEvaluateDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;

import java.util.Date;
import java.util.List;

public class ItemDetailDto extends ItemDto {

    /**
     * This must stay fixed for already serialized detail objects to keep deserializing.
     */
    private static final long serialVersionUID = 1438637485333096972L;
    
    private String detail;

    private Long gmtCreator;
    private MerchantDto merchantDto;

    /**
     * A Date is mutable and is kept by reference, so changing the caller's object also changes
     * this field.
     */
    private Date gmtModified;
    private Long gmtModifier;

    private List<SkuPropertyDto> skuPropertyList;
    private List<ItemSkuDto> skuList;
    /**
     * This is filled independently of the list inside itemRichEvaluate.
     */
    private List<ItemEvaluateDto> itemEvaluateList;
    private ItemRichEvaluateDto itemRichEvaluate;
    
    private List<Long> tagIds;

	public List<Long> getTagIds() {
		return tagIds;
	}

	/**
	 * Keeps the caller's list itself rather than a copy.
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

    public ItemRichEvaluateDto getItemRichEvaluate() {
        return itemRichEvaluate;
    }

    public void setItemRichEvaluate(ItemRichEvaluateDto itemRichEvaluate) {
        this.itemRichEvaluate = itemRichEvaluate;
    }
}
