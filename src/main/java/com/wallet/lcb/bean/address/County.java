/*
 * Leaf of the address tree, holding only its AreaMode, which stays null when built with the empty
 * constructor.
 */
package com.wallet.lcb.bean.address;

import com.wallet.lcb.bean.AreaMode;

public class County {
    private AreaMode areaMode;

    public County() {
    }

    public County(AreaMode areaMode) {
        this.areaMode = areaMode;
    }

    public AreaMode getAreaMode() {
        return areaMode;
    }

    public void setAreaMode(AreaMode areaMode) {
        this.areaMode = areaMode;
    }
}
