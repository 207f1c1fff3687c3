/*
 * Defines two activation states for a merchant source, each carrying a fixed integer code.
 */
package com.soldatia.center.api.enums;

public enum  OpenInterfaceMerchantSourceActivateEnum {

    NOACTIVAT(0), ACTIVATE(1);

    private int type;

    /**
     * Returns 0 for NOACTIVAT and 1 for ACTIVATE.
     */
    public int getType() {
        return type;
    }

    OpenInterfaceMerchantSourceActivateEnum(int type) {
        this.type = type;
    }
}
