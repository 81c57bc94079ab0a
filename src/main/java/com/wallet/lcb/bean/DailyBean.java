/*
 * Holds two task groups, waKua and baoZa, each with a finished flag and a list of DataBean
 * entries. The getters return the stored list references, not copies, so a caller's edits to a
 * returned list show up in this object. DataBean can be flattened into an Android Parcel and
 * rebuilt from one. BaoZaTaskListBean has the same five fields but no Parcel support.
 */
package com.wallet.lcb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DailyBean {

    /**
     * Both flags start as false, so an object whose setters never ran reads as not finished.
     */
    private boolean waKuaFinished;
    private boolean baoZaFinished;
    /**
     * Both lists are null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<DataBean> waKuaTaskList;
    private List<DataBean> baoZaTaskList;

    public boolean isWaKuaFinished() {
        return waKuaFinished;
    }

    public void setWaKuaFinished(boolean waKuaFinished) {
        this.waKuaFinished = waKuaFinished;
    }

    public boolean isBaoZaFinished() {
        return baoZaFinished;
    }

    public void setBaoZaFinished(boolean baoZaFinished) {
        this.baoZaFinished = baoZaFinished;
    }

    public List<DataBean> getWaKuaTaskList() {
        return waKuaTaskList;
    }

    public void setWaKuaTaskList(List<DataBean> waKuaTaskList) {
        this.waKuaTaskList = waKuaTaskList;
    }

    public List<DataBean> getBaoZaTaskList() {
        return baoZaTaskList;
    }

    public void setBaoZaTaskList(List<DataBean> baoZaTaskList) {
        this.baoZaTaskList = baoZaTaskList;
    }

    /**
     * Same fields as DataBean but a separate type that does not implement Parcelable, so one
     * cannot be used where the other is expected.
     */
    public static class BaoZaTaskListBean {
        private String desp;
        private int totalTimes;
        private String icon;
        private int completeTimes;
        private int type;

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getCompleteTimes() {
            return completeTimes;
        }

        public void setCompleteTimes(int completeTimes) {
            this.completeTimes = completeTimes;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class DataBean implements Parcelable {
        private String desp;
        private int totalTimes;
        private String icon;
        private int completeTimes;
        private int type;

        /**
         * Reads desp, totalTimes, icon, completeTimes and type in the same order writeToParcel
         * writes them. It is the only constructor, so instances come from CREATOR, from code in
         * this package, or from a subclass.
         */
        protected DataBean(Parcel in) {
            desp = in.readString();
            totalTimes = in.readInt();
            icon = in.readString();
            completeTimes = in.readInt();
            type = in.readInt();
        }

        /**
         * Android calls createFromParcel to rebuild a DataBean from a Parcel positioned at its
         * first field.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Every slot in the new array is null until the caller fills it.
                return new DataBean[size];
            }
        };

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getCompleteTimes() {
            return completeTimes;
        }

        public void setCompleteTimes(int completeTimes) {
            this.completeTimes = completeTimes;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returning 0 means the flattened form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(desp);
            parcel.writeInt(totalTimes);
            parcel.writeString(icon);
            parcel.writeInt(completeTimes);
            parcel.writeInt(type);
        }
    }
}
