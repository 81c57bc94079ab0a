/*
 * Models one row of a multi-type home task list. getItemType reports which of TITLE, GRID or TEXT
 * the row is, which the adapter library's multi-item support reads to pick a view. Each
 * constructor fills only the fields its kind needs: a DailyBean.DataBean for content rows, a state
 * string for text rows, or a title mipmap with completed and total counts for title rows. Nothing
 * ties the itemType passed in to the constructor used, and the fields it leaves out keep their
 * defaults: state "", counts 0 and the data bean null.
 */
package com.wallet.lcb.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.wallet.lcb.bean.DailyBean;

public class HomeTaskEntity implements MultiItemEntity {
    /**
     * Row kinds returned by getItemType; any layout registered with the adapter must use these
     * same values to match.
     */
    public static final int TITLE = 1;
    public static final int GRID = 2;
    public static final int TEXT = 3;
    public static final int IMG_TEXT_SPAN_SIZE_MIN = 1;
    public static final int IMG_SPAN_SIZE = 3;
    private int itemType;
    /**
     * 文本
     */
    private String state = "";
    /**
     * 标题
     */
    private int titleMipmap;
    private int totalTimes = 0;
    private int completeTimes = 0;
    /**
     * No constructor sets this, so it stays 0 until setSpanSize is called, for example with
     * IMG_SPAN_SIZE or IMG_TEXT_SPAN_SIZE_MIN.
     */
    private int spanSize;

    /**
     * 内容
     */
    private DailyBean.DataBean mDataBean;

    public HomeTaskEntity(int itemType, DailyBean.DataBean dataBean) {
        this.itemType = itemType;
        this.mDataBean = dataBean;
    }

    public HomeTaskEntity(int itemType, String state) {
        this.itemType = itemType;
        this.state = state;
    }

    public HomeTaskEntity(int itemType, int titleMipmap, int completeTimes, int totalTimes) {
        this.itemType = itemType;
        this.titleMipmap = titleMipmap;
        this.completeTimes = completeTimes;
        this.totalTimes = totalTimes;
    }

    public String getState() {

        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getTitleMipmap() {
        return titleMipmap;
    }

    public void setTitleMipmap(int titleMipmap) {
        this.titleMipmap = titleMipmap;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getCompleteTimes() {
        return completeTimes;
    }

    public void setCompleteTimes(int completeTimes) {
        this.completeTimes = completeTimes;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public DailyBean.DataBean getDataBean() {
        return mDataBean;
    }

    public void setDataBean(DailyBean.DataBean dataBean) {
        this.mDataBean = dataBean;
    }
}
