/*
 * Holds one record as three text fields, date, shenfen and fansFenHong; the date stays a String,
 * so nothing here parses or checks its format.
 */
package com.wallet.lcb.bean;

public class DividendRecordBean {

    private String date;
    private String shenfen;
    private String fansFenHong;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShenfen() {
        return shenfen;
    }

    public void setShenfen(String shenfen) {
        this.shenfen = shenfen;
    }

    public String getFansFenHong() {
        return fansFenHong;
    }

    public void setFansFenHong(String fansFenHong) {
        this.fansFenHong = fansFenHong;
    }
}
