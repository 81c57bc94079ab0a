/*
 * Pairs a certify id with a request id, both plain strings with accessors and no checks.
 */
package com.wallet.lcb.bean;

public class CertifyIdBean {

    private String certifyid;
    private String reqid;

    public String getCertifyid() {
        return certifyid;
    }

    public void setCertifyid(String certifyid) {
        this.certifyid = certifyid;
    }

    public String getReqid() {
        return reqid;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }
}
