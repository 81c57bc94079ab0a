package com.wallet.lcb.bean;

/**
 * Element type of DepositBean's and CashWithdrawBean's lists, which no screen reads yet; it has
 * no fields.
 */
public class TransactionsBean {
}
