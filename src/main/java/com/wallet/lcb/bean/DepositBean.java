/*
 * Carries a deposit account, a memo and a list of TransactionsBean entries, with setters and
 * getters that store and return the given references without checks or copies.
 */
package com.wallet.lcb.bean;

import java.util.List;

public class DepositBean {
    private String depositAccount;
    private String depositMemo;
    /**
     * Null until setTransactions runs, so readers must allow for a missing list.
     */
    private List<TransactionsBean> transactions;


    public String getDepositAccount() {
        return depositAccount;
    }

    public void setDepositAccount(String depositAccount) {
        this.depositAccount = depositAccount;
    }

    public String getDepositMemo() {
        return depositMemo;
    }

    public void setDepositMemo(String depositMemo) {
        this.depositMemo = depositMemo;
    }

    public List<TransactionsBean> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<TransactionsBean> transactions) {
        this.transactions = transactions;
    }
}
