/*
 * Links one item id to one advert id, and also holds a row id, a Boolean status, an operator
 * string and a deleted flag. All fields are boxed or strings, so each reads as null until it is
 * set.
 */
package com.soldatia.center.api.dto.advert;

import com.soldatia.center.api.dto.BaseDto;

public class BaiqiItemAdvertDto extends BaseDto {

    private Long id;
    private Long itemId;
    private Long advertId;
    /**
     * Boolean wrapper: unboxing it in a condition while it is still null throws
     * NullPointerException.
     */
    private Boolean advertStatus;
    private String opeartor;
    private Boolean deleted;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAdvertId() {
        return advertId;
    }

    public void setAdvertId(Long advertId) {
        this.advertId = advertId;
    }

    public Boolean getAdvertStatus() {
        return advertStatus;
    }

    public void setAdvertStatus(Boolean advertStatus) {
        this.advertStatus = advertStatus;
    }

    /**
     * Field, getter and setter all use the spelling opeartor, so bean or JSON binding sees the
     * property under that name.
     */
    public String getOpeartor() {
        return opeartor;
    }

    public void setOpeartor(String opeartor) {
        this.opeartor = opeartor;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
