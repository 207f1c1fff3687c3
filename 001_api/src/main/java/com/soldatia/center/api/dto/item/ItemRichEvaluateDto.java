/*
 * Pairs one overall review summary with a list of individual reviews. It is a serializable carrier
 * with plain accessors and is held by ItemDetailDto.
 */
package com.soldatia.center.api.dto.item;

import java.io.Serializable;
import java.util.List;

public class ItemRichEvaluateDto implements Serializable {
    private static final long serialVersionUID = -8336576953339895226L;
    private ItemOverallEvaluateDto overallEvaluate;
    private List<ItemEvaluateDto> evaluateList;

    public ItemOverallEvaluateDto getOverallEvaluate() {
        return overallEvaluate;
    }

    public void setOverallEvaluate(ItemOverallEvaluateDto overallEvaluate) {
        this.overallEvaluate = overallEvaluate;
    }

    public List<ItemEvaluateDto> getEvaluateList() {
        return evaluateList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through the getter.
     */
    public void setEvaluateList(List<ItemEvaluateDto> evaluateList) {
        this.evaluateList = evaluateList;
    }
}
