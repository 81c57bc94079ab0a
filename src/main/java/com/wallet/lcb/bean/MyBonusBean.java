/*
 * Holds five bonus and consumption figures as raw strings, with plain getters and setters and no
 * parsing, defaults or checks.
 */
package com.wallet.lcb.bean;

/**
 * Not Parcelable, with only the implicit no-argument constructor. Every field stays null until its
 * setter runs, and numeric text is kept exactly as given, so any arithmetic needs conversion by
 * the caller.
 */
public class MyBonusBean {
    private String totalDayCoinBonus;
    private String dayCoinBonus;
    private String dayConsumption;
    private String totalDayConsumption;
    private String rewardFroce;

    public String getTotalDayCoinBonus() {
        return totalDayCoinBonus;
    }

    public void setTotalDayCoinBonus(String totalDayCoinBonus) {
        this.totalDayCoinBonus = totalDayCoinBonus;
    }

    public String getDayCoinBonus() {
        return dayCoinBonus;
    }

    public void setDayCoinBonus(String dayCoinBonus) {
        this.dayCoinBonus = dayCoinBonus;
    }

    public String getDayConsumption() {
        return dayConsumption;
    }

    public void setDayConsumption(String dayConsumption) {
        this.dayConsumption = dayConsumption;
    }

    public String getTotalDayConsumption() {
        return totalDayConsumption;
    }

    public void setTotalDayConsumption(String totalDayConsumption) {
        this.totalDayConsumption = totalDayConsumption;
    }

    public String getRewardFroce() {
        return rewardFroce;
    }

    public void setRewardFroce(String rewardFroce) {
        this.rewardFroce = rewardFroce;
    }
}
