/*
 * Top level of the address tree: one AreaMode for the province plus its City list, and each City
 * holds its County entries in turn. Lists are kept by reference, and both fields are null after
 * the empty constructor.
 */
package com.wallet.lcb.bean.address;

import com.wallet.lcb.bean.AreaMode;

import java.util.List;

public class Province {
    private AreaMode areaMode;
    private List<City> cityList;

    public Province() {
    }

    public Province(AreaMode areaMode, List<City> cityList) {
        this.areaMode = areaMode;
        this.cityList = cityList;
    }

    public AreaMode getAreaMode() {
        return areaMode;
    }

    public void setAreaMode(AreaMode areaMode) {
        this.areaMode = areaMode;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
