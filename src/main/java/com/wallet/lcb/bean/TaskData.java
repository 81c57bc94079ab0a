/*
 * Holds one display group: the int mipmap value, a state string and a list of DailyBean.DataBean.
 * The constructor keeps the caller's list reference as passed, so later changes to that list show
 * through getDataList; all three fields stay mutable through the setters.
 */
package com.wallet.lcb.bean;

import java.util.List;

public class TaskData {
    int mipmap;
    String state;
    List<DailyBean.DataBean> dataList;

    public TaskData(int mipmap, String state, List<DailyBean.DataBean> dataList) {
        this.mipmap = mipmap;
        this.state = state;
        this.dataList = dataList;
    }

    public int getMipmap() {
        return mipmap;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DailyBean.DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DailyBean.DataBean> dataList) {
        this.dataList = dataList;
    }
}
