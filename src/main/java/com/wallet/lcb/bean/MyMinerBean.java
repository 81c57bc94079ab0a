/*
 * Holds a miner summary: a completion flag, four income totals and a list of per-miner records, of
 * which only the per-miner record can travel through an Android Parcel. The outer class does not
 * implement Parcelable, so a whole MyMinerBean cannot be written to a Parcel, though each
 * MinerListBean in minerList can be, singly or as a typed list. MinerListBean writes its two
 * decimal amounts as plain strings, and its constructor reads every field back in the same fixed
 * order.
 */
package com.wallet.lcb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class MyMinerBean {

    /**
     * Defaults to false. The four BigDecimal totals and minerList default to null until their
     * setters run, and no getter substitutes zero or an empty list.
     */
    private boolean missionCompleted;
    private BigDecimal cumulativeIncomeMgp;
    private BigDecimal yesterdayIncomeMgp;
    private BigDecimal cumulativeIncomeCny;
    private BigDecimal yesterdayIncomeCny;
    private List<MinerListBean> minerList;

    public boolean isMissionCompleted() {
        return missionCompleted;
    }

    public void setMissionCompleted(boolean missionCompleted) {
        this.missionCompleted = missionCompleted;
    }

    public BigDecimal getCumulativeIncomeMgp() {
        return cumulativeIncomeMgp;
    }

    public void setCumulativeIncomeMgp(BigDecimal cumulativeIncomeMgp) {
        this.cumulativeIncomeMgp = cumulativeIncomeMgp;
    }

    public BigDecimal getYesterdayIncomeMgp() {
        return yesterdayIncomeMgp;
    }

    public void setYesterdayIncomeMgp(BigDecimal yesterdayIncomeMgp) {
        this.yesterdayIncomeMgp = yesterdayIncomeMgp;
    }

    public BigDecimal getCumulativeIncomeCny() {
        return cumulativeIncomeCny;
    }

    public void setCumulativeIncomeCny(BigDecimal cumulativeIncomeCny) {
        this.cumulativeIncomeCny = cumulativeIncomeCny;
    }

    public BigDecimal getYesterdayIncomeCny() {
        return yesterdayIncomeCny;
    }

    public void setYesterdayIncomeCny(BigDecimal yesterdayIncomeCny) {
        this.yesterdayIncomeCny = yesterdayIncomeCny;
    }

    public List<MinerListBean> getMinerList() {
        return minerList;
    }

    public void setMinerList(List<MinerListBean> minerList) {
        this.minerList = minerList;
    }

    /**
     * Wire order is cumulativeProduced, name, days, id, todayProduced, minerId, type, createAt,
     * status. The constructor and writeToParcel must keep that order, since a readInt placed where
     * a string was written misaligns every later read.
     */
    public static class MinerListBean implements Parcelable {

        private BigDecimal cumulativeProduced;
        private String name;
        private String days;
        private int id;
        private BigDecimal todayProduced;
        private int minerId;
        private int type;
        private String createAt;
        private int status;

        protected MinerListBean(Parcel in) {
            // Decimals are written as plain strings in writeToParcel
            String cumulativeText = in.readString();
            // Only null maps to zero here; empty or non-numeric text makes the BigDecimal
            // constructor throw NumberFormatException. writeToParcel never writes empty text for
            // an amount, since toPlainString always yields at least one digit.
            cumulativeProduced = new BigDecimal(cumulativeText == null ? "0" : cumulativeText);
            name = in.readString();
            days = in.readString();
            // id, minerId, type and status are ints with no null state and round-trip exactly,
            // while name, days and createAt may come back null.
            id = in.readInt();
            String todayText = in.readString();
            todayProduced = new BigDecimal(todayText == null ? "0" : todayText);
            minerId = in.readInt();
            type = in.readInt();
            createAt = in.readString();
            status = in.readInt();
        }

        public static final Creator<MinerListBean> CREATOR = new Creator<MinerListBean>() {
            @Override
            public MinerListBean createFromParcel(Parcel in) {
                return new MinerListBean(in);
            }

            @Override
            public MinerListBean[] newArray(int size) {
                return new MinerListBean[size];
            }
        };

        public BigDecimal getCumulativeProduced() {
            return cumulativeProduced;
        }

        public void setCumulativeProduced(BigDecimal cumulativeProduced) {
            this.cumulativeProduced = cumulativeProduced;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getTodayProduced() {
            return todayProduced;
        }

        public void setTodayProduced(BigDecimal todayProduced) {
            this.todayProduced = todayProduced;
        }

        public int getMinerId() {
            return minerId;
        }

        public void setMinerId(int minerId) {
            this.minerId = minerId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns 0 since no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // toPlainString keeps exponents out of the text, so 2.5E+2 is sent as "250" and reads
            // back with scale 0. A null amount is written as null and reads back as zero.
            dest.writeString(cumulativeProduced == null ? null : cumulativeProduced.toPlainString());
            dest.writeString(name);
            dest.writeString(days);
            dest.writeInt(id);
            // todayProduced follows the same null and plain-string rule as cumulativeProduced. For
            // example, 0.50 is written as "0.50" and keeps its scale of 2 when read back.
            dest.writeString(todayProduced == null ? null : todayProduced.toPlainString());
            dest.writeInt(minerId);
            dest.writeInt(type);
            dest.writeString(createAt);
            dest.writeInt(status);
        }
    }
}
