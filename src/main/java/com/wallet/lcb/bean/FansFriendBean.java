/*
 * Holds one entry's display data: headUrl, role and name as text, plus six int counts. Every
 * setter stores its value as given, with no range or null checks, and every getter returns it
 * unchanged.
 */
package com.wallet.lcb.bean;

public class FansFriendBean {

    /**
     * The String fields are null until set, so display code must allow for a missing headUrl, role
     * or name.
     */
    private String headUrl;
    private String role;
    /**
     * The int fields start at 0, so a count that was never set cannot be told apart from a real
     * zero.
     */
    private int yunShang;
    private int zongHuoYue;
    private int allDown;
    private int fans;
    private int lianMeng;
    private int shiming;
    private String name;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getYunShang() {
        return yunShang;
    }

    public void setYunShang(int yunShang) {
        this.yunShang = yunShang;
    }

    public int getZongHuoYue() {
        return zongHuoYue;
    }

    public void setZongHuoYue(int zongHuoYue) {
        this.zongHuoYue = zongHuoYue;
    }

    public int getAllDown() {
        return allDown;
    }

    public void setAllDown(int allDown) {
        this.allDown = allDown;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getLianMeng() {
        return lianMeng;
    }

    public void setLianMeng(int lianMeng) {
        this.lianMeng = lianMeng;
    }

    public int getShiming() {
        return shiming;
    }

    public void setShiming(int shiming) {
        this.shiming = shiming;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
