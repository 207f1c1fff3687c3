/*
 * Adds a skin name filter to the inherited paging fields.
 */
package com.soldatia.center.api.params;

public class QuerySkinParams extends PageQueryParams {
    private String skinName;

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

}
