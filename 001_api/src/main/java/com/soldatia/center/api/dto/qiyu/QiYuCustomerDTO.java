/*
 * Adds three Integer values to BaseDto, read and written through plain getters and setters, with
 * no checks.
 */
package com.soldatia.center.api.dto.qiyu;

import com.soldatia.center.api.dto.BaseDto;

public class QiYuCustomerDTO extends BaseDto {

    private Integer isDaochu;

    private Integer rlt;

    private Integer talkType;


    /**
     * Each getter returns the boxed field, which is null until set, so callers must check for null
     * before unboxing.
     */
    public Integer getIsDaochu() {
        return isDaochu;
    }

    public void setIsDaochu(Integer isDaochu) {
        this.isDaochu = isDaochu;
    }

    public Integer getRlt() {
        return rlt;
    }

    public void setRlt(Integer rlt) {
        this.rlt = rlt;
    }

    public Integer getTalkType() {
        return talkType;
    }

    public void setTalkType(Integer talkType) {
        this.talkType = talkType;
    }

}
