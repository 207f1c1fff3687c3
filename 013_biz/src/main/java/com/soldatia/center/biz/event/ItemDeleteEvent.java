package com.soldatia.center.biz.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Posted after items are marked deleted, with their ids.
 */
public class ItemDeleteEvent {

    private final List<Long> itemIds = new ArrayList<>();

    public void addAllItemId(Collection<Long> ids) {
        itemIds.addAll(ids);
    }

    public List<Long> getItemIds() {
        return itemIds;
    }
}
