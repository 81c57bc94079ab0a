/*
 * Middle level of a province, city and county tree: one AreaMode for the city itself plus its
 * County list. The two-argument constructor keeps the given list reference, and the empty
 * constructor leaves both fields null until set.
 */
package com.wallet.lcb.bean.address;

import com.wallet.lcb.bean.AreaMode;

import java.util.List;

public class City {
    private AreaMode areaMode;
    private List<County> countyList;

    public City() {
    }

    public City(AreaMode areaMode, List<County> countyList) {
        this.areaMode = areaMode;
        this.countyList = countyList;
    }

    public AreaMode getAreaMode() {
        return areaMode;
    }

    public void setAreaMode(AreaMode areaMode) {
        this.areaMode = areaMode;
    }

    public List<County> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<County> countyList) {
        this.countyList = countyList;
    }
}
