/*
 * Plain holder pairing an item id with an advert id and a Long threshold; it carries no JSON
 * annotations or logic, only getters and setters.
 */
package com.soldatia.center.biz.model;

public class AdvertCloseLog {

    private Long itemId;
    private String advertId;
    private Long threshold;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public Long getThreshold() {
        return threshold;
    }

    public void setThreshold(Long threshold) {
        this.threshold = threshold;
    }
}
