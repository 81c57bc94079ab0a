/*
 * Carries one notice through an Android Parcel: its creation time, title, an integer flag and body
 * text, written and read as four fields in the same fixed order.
 */
package com.wallet.lcb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeListBean implements Parcelable {

    private String createdAt;
    private String titile;
    private int bulletFrameFlag;
    private String notice;

    /**
     * Reads createdAt, titile, bulletFrameFlag, then notice, matching writeToParcel. The int sits
     * between strings, so reordering either side misaligns the remaining reads.
     */
    protected NoticeListBean(Parcel in) {
        createdAt = in.readString();
        titile = in.readString();
        bulletFrameFlag = in.readInt();
        notice = in.readString();
    }

    public static final Creator<NoticeListBean> CREATOR = new Creator<NoticeListBean>() {
        @Override
        public NoticeListBean createFromParcel(Parcel in) {
            return new NoticeListBean(in);
        }

        @Override
        public NoticeListBean[] newArray(int size) {
            return new NoticeListBean[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public int getBulletFrameFlag() {
        return bulletFrameFlag;
    }

    public void setBulletFrameFlag(int bulletFrameFlag) {
        this.bulletFrameFlag = bulletFrameFlag;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and read back as null. bulletFrameFlag is written as-is
        // and round-trips exactly, with 0 when it was never set.
        dest.writeString(createdAt);
        dest.writeString(titile);
        dest.writeInt(bulletFrameFlag);
        dest.writeString(notice);
    }
}
