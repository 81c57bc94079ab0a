/*
 * Holds one order record as mutable fields with a getter and setter for each, with no validation
 * or conversion. Amounts and most codes are BigDecimal, id and status are int, timestamps are
 * plain strings, and daliyProductions is a double.
 */
package com.wallet.lcb.bean;

import java.math.BigDecimal;

public class AddMinerOrderBean {

    private String orderSn;
    private int id;
    /**
     * Codes held as BigDecimal match by value only through compareTo: new
     * BigDecimal("1").equals(new BigDecimal("1.0")) is false because the scales differ, while
     * compareTo returns 0.
     */
    private BigDecimal minerId;
    private BigDecimal type;
    private BigDecimal cycle;
    /**
     * Times are stored as raw text; nothing here parses them or checks their format.
     */
    private String startAt;
    private String endAt;
    private String closeAt;
    private BigDecimal productDay;
    /**
     * Accessor names copy the field spelling exactly, so getPayFisrtPoint sits beside
     * getPayFirstPointType.
     */
    private BigDecimal payFisrtPoint;
    private BigDecimal payFirstPointType;
    private BigDecimal paySecondPoint;
    private BigDecimal paySecondPointType;
    /**
     * int fields default to 0 when never set, which cannot be told apart from an explicit 0;
     * BigDecimal fields default to null instead.
     */
    private int status;
    private BigDecimal produced;
    private BigDecimal lastProduced;
    private BigDecimal productionsLimited;
    private BigDecimal userId;
    private String minerName;
    private String createAt;
    private String updateAt;
    /**
     * The only double amount; BigDecimal.valueOf(0.1) turns it into exactly 0.1, while new
     * BigDecimal(0.1) keeps the double's binary expansion, slightly above 0.1.
     */
    private double daliyProductions;

    /**
     * Getters return the stored reference; BigDecimal is immutable, so callers cannot alter the
     * value through it, only replace it with a setter.
     */
    public BigDecimal getProductionsLimited() {
        return productionsLimited;
    }

    public void setProductionsLimited(BigDecimal productionsLimited) {
        this.productionsLimited = productionsLimited;
    }

    public BigDecimal getPayFirstPointType() {
        return payFirstPointType;
    }

    public void setPayFirstPointType(BigDecimal payFirstPointType) {
        this.payFirstPointType = payFirstPointType;
    }

    public BigDecimal getLastProduced() {
        return lastProduced;
    }

    public void setLastProduced(BigDecimal lastProduced) {
        this.lastProduced = lastProduced;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public BigDecimal getMinerId() {
        return minerId;
    }

    public void setMinerId(BigDecimal minerId) {
        this.minerId = minerId;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public BigDecimal getType() {
        return type;
    }

    public void setType(BigDecimal type) {
        this.type = type;
    }

    public String getCloseAt() {
        return closeAt;
    }

    public void setCloseAt(String closeAt) {
        this.closeAt = closeAt;
    }

    public BigDecimal getCycle() {
        return cycle;
    }

    public void setCycle(BigDecimal cycle) {
        this.cycle = cycle;
    }

    public BigDecimal getUserId() {
        return userId;
    }

    public void setUserId(BigDecimal userId) {
        this.userId = userId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public BigDecimal getPaySecondPointType() {
        return paySecondPointType;
    }

    public void setPaySecondPointType(BigDecimal paySecondPointType) {
        this.paySecondPointType = paySecondPointType;
    }

    public BigDecimal getProduced() {
        return produced;
    }

    public void setProduced(BigDecimal produced) {
        this.produced = produced;
    }

    public BigDecimal getProductDay() {
        return productDay;
    }

    public void setProductDay(BigDecimal productDay) {
        this.productDay = productDay;
    }

    public double getDaliyProductions() {
        return daliyProductions;
    }

    public void setDaliyProductions(double daliyProductions) {
        this.daliyProductions = daliyProductions;
    }

    public String getMinerName() {
        return minerName;
    }

    public void setMinerName(String minerName) {
        this.minerName = minerName;
    }

    public BigDecimal getPayFisrtPoint() {
        return payFisrtPoint;
    }

    public void setPayFisrtPoint(BigDecimal payFisrtPoint) {
        this.payFisrtPoint = payFisrtPoint;
    }

    /**
     * id is a primitive while userId and minerId are BigDecimal, so these ids are compared in
     * different ways.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public BigDecimal getPaySecondPoint() {
        return paySecondPoint;
    }

    public void setPaySecondPoint(BigDecimal paySecondPoint) {
        this.paySecondPoint = paySecondPoint;
    }

    /**
     * status is a plain int code; this class attaches no meaning to its values.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
