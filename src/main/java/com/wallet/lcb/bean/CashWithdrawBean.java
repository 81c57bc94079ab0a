/*
 * Carries a balance, a fee, withdrawal limits and a list of past transactions, all as plain
 * mutable fields.
 */
package com.wallet.lcb.bean;

import java.math.BigDecimal;
import java.util.List;

public class CashWithdrawBean {

    private BigDecimal cashBalance;
    private BigDecimal cashServiceCharge;
    /**
     * maxNum and minNum are stored as given; nothing here checks min ≤ max or tests an amount
     * against them.
     */
    private BigDecimal maxNum;
    private BigDecimal minNum;
    private List<TransactionsBean> orders;

    public BigDecimal getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(BigDecimal cashBalance) {
        this.cashBalance = cashBalance;
    }

    public BigDecimal getCashServiceCharge() {
        return cashServiceCharge;
    }

    public void setCashServiceCharge(BigDecimal cashServiceCharge) {
        this.cashServiceCharge = cashServiceCharge;
    }

    public BigDecimal getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(BigDecimal maxNum) {
        this.maxNum = maxNum;
    }

    public BigDecimal getMinNum() {
        return minNum;
    }

    public void setMinNum(BigDecimal minNum) {
        this.minNum = minNum;
    }

    /**
     * Returns the same list the setter stored, or null, so changes made through it show up in this
     * bean.
     */
    public List<TransactionsBean> getOrders() {
        return orders;
    }

    public void setOrders(List<TransactionsBean> orders) {
        this.orders = orders;
    }

}
