package com.soldatia.center.biz.event;

import java.util.Map;

/**
 * Asks for the logistics orders that match the map (the keys of RemoteExpressBackendService
 * FixAllExpress) to be queried again and their state repaired.
 */
public class FixCheckEvent {

    private final Map map;

    public FixCheckEvent(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
