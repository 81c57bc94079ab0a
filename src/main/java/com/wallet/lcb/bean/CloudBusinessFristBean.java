/*
 * Holds a profile with team and fan counts, contact strings and a list of FansFriendBean entries,
 * as mutable fields with one getter and setter each. Counts are int and default to 0; strings and
 * the list default to null.
 */
package com.wallet.lcb.bean;

import java.util.List;

public class CloudBusinessFristBean {

    private String headUrl;
    /**
     * zongHuoyue, lianmeng, yunshang and the other counters are independent ints; none is computed
     * from another.
     */
    private int zongHuoyue;
    private int lianmeng;
    private int allDowns;
    /**
     * Real and unreal counts sit beside totals, but nothing here keeps fansNum equal to
     * fansRealNum plus fansUnRealNum, or allDowns equal to allDownsReal plus getAllDownsUnReal.
     */
    private int fansNum;
    private String realName;
    private int yunshang;
    private int allDownsReal;
    private String memo;
    /**
     * phone and weiXin are kept as raw text with no format checks.
     */
    private String phone;
    private String weiXin;
    private int fansUnRealNum;
    /**
     * The field name already starts with get, so its accessors become getGetAllDownsUnReal and
     * setGetAllDownsUnReal.
     */
    private int getAllDownsUnReal;
    private int fansRealNum;
    /**
     * role is free text; no set of allowed values is enforced.
     */
    private String role;
    private String name;
    /**
     * Null until set; getFansFriend hands back the stored list itself, so edits through it change
     * this bean.
     */
    private List<FansFriendBean> fansFriend;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getZongHuoyue() {
        return zongHuoyue;
    }

    public void setZongHuoyue(int zongHuoyue) {
        this.zongHuoyue = zongHuoyue;
    }

    public int getLianmeng() {
        return lianmeng;
    }

    public void setLianmeng(int lianmeng) {
        this.lianmeng = lianmeng;
    }

    public int getAllDowns() {
        return allDowns;
    }

    public void setAllDowns(int allDowns) {
        this.allDowns = allDowns;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getYunshang() {
        return yunshang;
    }

    public void setYunshang(int yunshang) {
        this.yunshang = yunshang;
    }

    public int getAllDownsReal() {
        return allDownsReal;
    }

    public void setAllDownsReal(int allDownsReal) {
        this.allDownsReal = allDownsReal;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }

    public int getFansUnRealNum() {
        return fansUnRealNum;
    }

    public void setFansUnRealNum(int fansUnRealNum) {
        this.fansUnRealNum = fansUnRealNum;
    }

    public int getGetAllDownsUnReal() {
        return getAllDownsUnReal;
    }

    public void setGetAllDownsUnReal(int getAllDownsUnReal) {
        this.getAllDownsUnReal = getAllDownsUnReal;
    }

    public int getFansRealNum() {
        return fansRealNum;
    }

    public void setFansRealNum(int fansRealNum) {
        this.fansRealNum = fansRealNum;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FansFriendBean> getFansFriend() {
        return fansFriend;
    }

    public void setFansFriend(List<FansFriendBean> fansFriend) {
        this.fansFriend = fansFriend;
    }

}
