/*
 * Holds one card's balances and income figures as mutable fields with plain accessors and no
 * logic.
 */
package com.wallet.lcb.bean;

import java.math.BigDecimal;

public class CardGalleryMode {

    /**
     * BigDecimal amounts stay null until set, so callers adding them must check for null first.
     */
    private BigDecimal pointFreeze;
    /**
     * type defaults to 0 and missionCompleted to false when never set.
     */
    private int type;
    private boolean missionCompleted;
    /**
     * Each income value exists as an Mgp and a Cny field, cumulative and yesterday; nothing here
     * keeps the pairs consistent.
     */
    private BigDecimal cumulativeIncomeMgp;
    private BigDecimal yesterdayIncomeMgp;
    private BigDecimal cumulativeIncomeCny;
    private BigDecimal yesterdayIncomeCny;
    private BigDecimal force;
    private BigDecimal treasure;
    private BigDecimal point;
    private BigDecimal mgpNum;

    public BigDecimal getPointFreeze() {
        return pointFreeze;
    }

    public void setPointFreeze(BigDecimal pointFreeze) {
        this.pointFreeze = pointFreeze;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The boolean accessor uses the is prefix, so the property reads as missionCompleted.
     */
    public boolean isMissionCompleted() {
        return missionCompleted;
    }

    public void setMissionCompleted(boolean missionCompleted) {
        this.missionCompleted = missionCompleted;
    }

    public BigDecimal getCumulativeIncomeMgp() {
        return cumulativeIncomeMgp;
    }

    public void setCumulativeIncomeMgp(BigDecimal cumulativeIncomeMgp) {
        this.cumulativeIncomeMgp = cumulativeIncomeMgp;
    }

    public BigDecimal getYesterdayIncomeMgp() {
        return yesterdayIncomeMgp;
    }

    public void setYesterdayIncomeMgp(BigDecimal yesterdayIncomeMgp) {
        this.yesterdayIncomeMgp = yesterdayIncomeMgp;
    }

    public BigDecimal getCumulativeIncomeCny() {
        return cumulativeIncomeCny;
    }

    public void setCumulativeIncomeCny(BigDecimal cumulativeIncomeCny) {
        this.cumulativeIncomeCny = cumulativeIncomeCny;
    }

    public BigDecimal getYesterdayIncomeCny() {
        return yesterdayIncomeCny;
    }

    public void setYesterdayIncomeCny(BigDecimal yesterdayIncomeCny) {
        this.yesterdayIncomeCny = yesterdayIncomeCny;
    }

    /**
     * force, treasure, point, pointFreeze and mgpNum are independent values; the class derives
     * none from another.
     */
    public BigDecimal getForce() {
        return force;
    }

    public void setForce(BigDecimal force) {
        this.force = force;
    }

    public BigDecimal getTreasure() {
        return treasure;
    }

    public void setTreasure(BigDecimal treasure) {
        this.treasure = treasure;
    }

    public BigDecimal getPoint() {
        return point;
    }

    public void setPoint(BigDecimal point) {
        this.point = point;
    }

    /**
     * Returns the stored BigDecimal as is, null included.
     */
    public BigDecimal getMgpNum() {
        return mgpNum;
    }

    public void setMgpNum(BigDecimal mgpNum) {
        this.mgpNum = mgpNum;
    }
}
