/*
 * Adds an item id and a metadata key filter to the inherited paging fields.
 */
package com.soldatia.center.api.params;

public class TestMetadataQueryParam extends PageQueryParams {
    //商品ID
    private Long itemId;
    //元数据key
    private String metadataKey;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getMetadataKey() {
        return metadataKey;
    }

    public void setMetadataKey(String metadataKey) {
        this.metadataKey = metadataKey;
    }
}
