/*
 * Holds a payment check result: two int flags that default to 0 when unset and a fee kept as text,
 * not as a number.
 */
package com.wallet.lcb.bean;

public class CheckPayBean {

    private int isTransfer;
    private String fee;
    private int auth;

    public int getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

}
