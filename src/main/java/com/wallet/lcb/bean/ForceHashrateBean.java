/*
 * Holds five BigDecimal values, mgpNum, force, treasure, point and pointFreeze, and a list of
 * MinerProductsBean entries. The outer class has no Parcel support; only MinerProductsBean can be
 * flattened. Its Parcel constructor and writeToParcel walk the fields in one fixed order. Ints go
 * through writeInt, text through writeString, and the four BigDecimal amounts through writeAmount
 * and readAmount, so they cross as text.
 */
package com.wallet.lcb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class ForceHashrateBean {

    /**
     * Each value is null until its setter runs, so code doing arithmetic with a getter's result
     * must check for null first.
     */
    private BigDecimal mgpNum;
    private BigDecimal force;
    private BigDecimal treasure;
    private BigDecimal point;
    private BigDecimal pointFreeze;
    /**
     * The getter returns the stored list itself, so edits through it change this object. The list
     * is null until setMinerProducts runs.
     */
    private List<MinerProductsBean> minerProducts;

    public BigDecimal getPointFreeze() {
        return pointFreeze;
    }

    public void setPointFreeze(BigDecimal pointFreeze) {
        this.pointFreeze = pointFreeze;
    }

    public BigDecimal getForce() {
        return force;
    }

    public void setForce(BigDecimal force) {
        this.force = force;
    }

    public BigDecimal getTreasure() {
        return treasure;
    }

    public void setTreasure(BigDecimal treasure) {
        this.treasure = treasure;
    }

    public BigDecimal getPoint() {
        return point;
    }

    public void setPoint(BigDecimal point) {
        this.point = point;
    }

    public BigDecimal getMgpNum() {
        return mgpNum;
    }

    public void setMgpNum(BigDecimal mgpNum) {
        this.mgpNum = mgpNum;
    }

    public List<MinerProductsBean> getMinerProducts() {
        return minerProducts;
    }

    public void setMinerProducts(List<MinerProductsBean> minerProducts) {
        this.minerProducts = minerProducts;
    }

    /**
     * One miner product. The BigDecimal amounts travel as plain strings; an amount that was null
     * comes back null after a round trip through a Parcel.
     */
    public static class MinerProductsBean implements Parcelable {

        private String firstPointName;
        /**
         * Int fields default to 0 and cross the Parcel exactly; unlike the amounts, they have no
         * null state.
         */
        private int num;
        private int type;
        /**
         * incomeRate is a String, not a BigDecimal, so it crosses the Parcel through writeString
         * and readString with no parsing on the way back.
         */
        private String incomeRate;
        private BigDecimal firstPointNum;
        private BigDecimal produce;
        private String secondPointName;
        private BigDecimal secondPointNum;
        private int servingNum;
        private String name;
        private BigDecimal dailyProduce;
        private int days;
        private int id;
        private int status;
        private int buyStatus;

        protected MinerProductsBean(Parcel in) {
            // The order must match writeToParcel exactly: firstPointName, num, type, incomeRate,
            // firstPointNum, produce, secondPointName, secondPointNum, servingNum, name,
            // dailyProduce, days, id, status, buyStatus. Adding a field means putting it at the
            // same position on both sides.
            firstPointName = in.readString();
            num = in.readInt();
            type = in.readInt();
            incomeRate = in.readString();
            // Each field must be read with the call that matches the one that wrote it; using
            // readInt here instead of readAmount would misalign every later field.
            firstPointNum = readAmount(in);
            produce = readAmount(in);
            secondPointName = in.readString();
            secondPointNum = readAmount(in);
            servingNum = in.readInt();
            name = in.readString();
            dailyProduce = readAmount(in);
            days = in.readInt();
            id = in.readInt();
            status = in.readInt();
            buyStatus = in.readInt();
        }

        /**
         * An amount travels as its plain string, and null stays null.
         */
        private static BigDecimal readAmount(Parcel in) {
            // If the read position is misaligned, this text may not be a number, and the
            // BigDecimal constructor then throws NumberFormatException.
            String text = in.readString();
            return text == null ? null : new BigDecimal(text);
        }

        /**
         * Uses toPlainString rather than toString, so the text has no exponent: 1.5E-7 is written
         * as 0.00000015 and reads back equal. 1E+3 is written as 1000 and reads back with scale 0
         * instead of -3. compareTo still gives 0 for that pair, but equals does not.
         */
        private static void writeAmount(Parcel parcel, BigDecimal amount) {
            parcel.writeString(amount == null ? null : amount.toPlainString());
        }

        /**
         * createFromParcel passes the Parcel to the constructor, which reads from the Parcel's
         * current position.
         */
        public static final Creator<MinerProductsBean> CREATOR = new Creator<MinerProductsBean>() {
            @Override
            public MinerProductsBean createFromParcel(Parcel in) {
                return new MinerProductsBean(in);
            }

            @Override
            public MinerProductsBean[] newArray(int size) {
                // Every slot starts null until the caller fills it.
                return new MinerProductsBean[size];
            }
        };

        public String getFirstPointName() {
            return firstPointName;
        }

        public void setFirstPointName(String firstPointName) {
            this.firstPointName = firstPointName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIncomeRate() {
            return incomeRate;
        }

        public void setIncomeRate(String incomeRate) {
            this.incomeRate = incomeRate;
        }

        public BigDecimal getFirstPointNum() {
            return firstPointNum;
        }

        public void setFirstPointNum(BigDecimal firstPointNum) {
            this.firstPointNum = firstPointNum;
        }

        public BigDecimal getProduce() {
            return produce;
        }

        public void setProduce(BigDecimal produce) {
            this.produce = produce;
        }

        public String getSecondPointName() {
            return secondPointName;
        }

        public void setSecondPointName(String secondPointName) {
            this.secondPointName = secondPointName;
        }

        public BigDecimal getSecondPointNum() {
            return secondPointNum;
        }

        public void setSecondPointNum(BigDecimal secondPointNum) {
            this.secondPointNum = secondPointNum;
        }

        public int getServingNum() {
            return servingNum;
        }

        public void setServingNum(int servingNum) {
            this.servingNum = servingNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getDailyProduce() {
            return dailyProduce;
        }

        public void setDailyProduce(BigDecimal dailyProduce) {
            this.dailyProduce = dailyProduce;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        /**
         * Returning 0 means the flattened form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument i is not consulted, so every field is written the same way in every
         * call.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order here defines the layout that the Parcel constructor reads back. A
            // null String or amount is written as null and reads back as null.
            parcel.writeString(firstPointName);
            parcel.writeInt(num);
            parcel.writeInt(type);
            parcel.writeString(incomeRate);
            // Amounts go through writeAmount so that a null amount is written as a null string
            // rather than failing on toPlainString.
            writeAmount(parcel, firstPointNum);
            writeAmount(parcel, produce);
            parcel.writeString(secondPointName);
            writeAmount(parcel, secondPointNum);
            parcel.writeInt(servingNum);
            parcel.writeString(name);
            writeAmount(parcel, dailyProduce);
            parcel.writeInt(days);
            parcel.writeInt(id);
            parcel.writeInt(status);
            parcel.writeInt(buyStatus);
        }
    }
}
