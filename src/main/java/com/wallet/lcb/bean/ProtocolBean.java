/*
 * Holds one protocol record as a plain getter-and-setter holder with no Parcelable support: its
 * id, name, type, creation time and the two text fields protocolDoc and protocolHtml.
 */
package com.wallet.lcb.bean;

public class ProtocolBean {

    private String name;
    private String protocolDoc;
    /**
     * Defaults to 0 until setId runs. Every String field is null until set, and no getter supplies
     * a fallback.
     */
    private int id;
    private String protocolHtml;
    private String protocolType;
    private String createAt;

    public String getProtocolHtml() {
        return protocolHtml;
    }

    public void setProtocolHtml(String protocolHtml) {
        this.protocolHtml = protocolHtml;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtocolDoc() {
        return protocolDoc;
    }

    public void setProtocolDoc(String protocolDoc) {
        this.protocolDoc = protocolDoc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
