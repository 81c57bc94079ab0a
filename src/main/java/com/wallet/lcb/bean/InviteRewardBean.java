/*
 * Carries an invite-reward summary and four nested record lists across Android Parcels, turning
 * decimal amounts into plain strings on the way out and back into BigDecimal on the way in. Each
 * Parcelable type here pairs a protected Parcel constructor, reached through its CREATOR, with a
 * writeToParcel that must emit fields in exactly the order the constructor reads them. The outer
 * writeToParcel hands the four lists to writeTypedList, which calls each element's own
 * writeToParcel, and the outer constructor rebuilds them with the nested CREATORs. Every decimal
 * read, outer and nested, goes through the one shared readDecimal helper.
 */
package com.wallet.lcb.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Four amounts (coinage, totalCoinage, consumption, totalConsumption) stay raw strings and pass
 * through the parcel unchanged, null included. The five BigDecimal fields never come back null
 * after a round trip, because a null one is written as "0".
 */
public class InviteRewardBean implements Parcelable {

    private String coinage;
    private BigDecimal directPushNumber;
    private BigDecimal communityForce;
    private String totalCoinage;
    private BigDecimal teamForce;
    private String consumption;
    private BigDecimal rewardForce;
    private String totalConsumption;
    private BigDecimal starLevel;
    private String invitationCode;
    /**
     * Any of the four lists may be null: writeTypedList records a null list as length -1 and
     * createTypedArrayList turns that back into null, so an empty list and a null list stay
     * distinct after a round trip.
     */
    private List<TotalConsumptionClickBean> totalConsumptionClick;
    private List<StandardClickBean> standardClick;
    private List<TotalCoinageClickBean> totalCoinageClick;
    private List<FriendsBean> friends;

    /**
     * Reads fields in the exact order writeToParcel wrote them, since a Parcel carries no field
     * names. One reordered, added or dropped read shifts every later value into the wrong field.
     * For example, swapping the reads of coinage and directPushNumber would pass the coinage text
     * to readDecimal, which throws NumberFormatException if that text is not numeric.
     */
    protected InviteRewardBean(Parcel in) {
        coinage = in.readString();
        directPushNumber = readDecimal(in);
        communityForce = readDecimal(in);
        totalCoinage = in.readString();
        teamForce = readDecimal(in);
        consumption = in.readString();
        rewardForce = readDecimal(in);
        totalConsumption = in.readString();
        starLevel = readDecimal(in);
        invitationCode = in.readString();
        // The four lists come last, in the same order writeToParcel writes them, each rebuilt with
        // the CREATOR of its own element type.
        totalConsumptionClick = in.createTypedArrayList(TotalConsumptionClickBean.CREATOR);
        standardClick = in.createTypedArrayList(StandardClickBean.CREATOR);
        totalCoinageClick = in.createTypedArrayList(TotalCoinageClickBean.CREATOR);
        friends = in.createTypedArrayList(FriendsBean.CREATOR);
    }

    /**
     * Reads one decimal written as a plain string; a missing or empty value becomes zero.
     */
    private static BigDecimal readDecimal(Parcel in) {
        // Text that is not a number, such as "abc" or a single space (non-empty for
        // TextUtils.isEmpty), makes the BigDecimal constructor throw NumberFormatException, which
        // propagates out of whichever Parcel constructor called this helper.
        String value = in.readString();
        return new BigDecimal(TextUtils.isEmpty(value) ? "0" : value);
    }

    /**
     * Android's Parcelable machinery looks up this public static field named CREATOR to rebuild
     * instances; newArray only allocates an array of the requested size, with every slot null.
     */
    public static final Creator<InviteRewardBean> CREATOR = new Creator<InviteRewardBean>() {
        @Override
        public InviteRewardBean createFromParcel(Parcel in) {
            return new InviteRewardBean(in);
        }

        @Override
        public InviteRewardBean[] newArray(int size) {
            return new InviteRewardBean[size];
        }
    };

    public String getCoinage() {
        return coinage;
    }

    public void setCoinage(String coinage) {
        this.coinage = coinage;
    }

    public BigDecimal getDirectPushNumber() {
        return directPushNumber;
    }

    public void setDirectPushNumber(BigDecimal directPushNumber) {
        this.directPushNumber = directPushNumber;
    }

    public BigDecimal getCommunityForce() {
        return communityForce;
    }

    public void setCommunityForce(BigDecimal communityForce) {
        this.communityForce = communityForce;
    }

    public String getTotalCoinage() {
        return totalCoinage;
    }

    public void setTotalCoinage(String totalCoinage) {
        this.totalCoinage = totalCoinage;
    }

    public BigDecimal getTeamForce() {
        return teamForce;
    }

    public void setTeamForce(BigDecimal teamForce) {
        this.teamForce = teamForce;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public BigDecimal getRewardForce() {
        return rewardForce;
    }

    public void setRewardForce(BigDecimal rewardForce) {
        this.rewardForce = rewardForce;
    }

    public String getTotalConsumption() {
        return totalConsumption;
    }

    public void setTotalConsumption(String totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public BigDecimal getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(BigDecimal starLevel) {
        this.starLevel = starLevel;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public List<TotalConsumptionClickBean> getTotalConsumptionClick() {
        return totalConsumptionClick;
    }

    public void setTotalConsumptionClick(List<TotalConsumptionClickBean> totalConsumptionClick) {
        this.totalConsumptionClick = totalConsumptionClick;
    }

    public List<StandardClickBean> getStandardClick() {
        return standardClick;
    }

    public void setStandardClick(List<StandardClickBean> standardClick) {
        this.standardClick = standardClick;
    }

    public List<TotalCoinageClickBean> getTotalCoinageClick() {
        return totalCoinageClick;
    }

    public void setTotalCoinageClick(List<TotalCoinageClickBean> totalCoinageClick) {
        this.totalCoinageClick = totalCoinageClick;
    }

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    /**
     * Returns 0 because no field, here or in the nested beans, holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor exactly. Strings go out as they are, and each
        // decimal goes out as text with "0" standing in for null, so a null decimal reads back as
        // BigDecimal zero rather than null.
        dest.writeString(coinage);
        // toPlainString keeps exponents out of the text. A value of 1E+3 (scale -3) is written as
        // "1000" and reads back with scale 0, so compareTo still matches the original but equals
        // does not.
        dest.writeString(directPushNumber == null ? "0" : directPushNumber.toPlainString());
        dest.writeString(communityForce == null ? "0" : communityForce.toPlainString());
        dest.writeString(totalCoinage);
        dest.writeString(teamForce == null ? "0" : teamForce.toPlainString());
        dest.writeString(consumption);
        dest.writeString(rewardForce == null ? "0" : rewardForce.toPlainString());
        dest.writeString(totalConsumption);
        dest.writeString(starLevel == null ? "0" : starLevel.toPlainString());
        dest.writeString(invitationCode);
        // writeTypedList writes the list size and then calls each element's writeToParcel, so the
        // nested classes below define the rest of the wire layout.
        dest.writeTypedList(totalConsumptionClick);
        dest.writeTypedList(standardClick);
        dest.writeTypedList(totalCoinageClick);
        // friends is the last value on the wire. A new field appended after it needs its read
        // placed after the friends read in the constructor.
        dest.writeTypedList(friends);
    }

    /**
     * A single record whose constructor and writeToParcel share the order date, identity,
     * rangeRmb, pushRmb. The two text fields pass through unchanged and the two amounts use the
     * outer decimal rules.
     */
    public static class TotalConsumptionClickBean implements Parcelable {

        private String date;
        private String identity;
        private BigDecimal rangeRmb;
        private BigDecimal pushRmb;

        /**
         * readDecimal is the outer class's private static helper, which a static nested class may
         * call directly.
         */
        protected TotalConsumptionClickBean(Parcel in) {
            date = in.readString();
            identity = in.readString();
            rangeRmb = readDecimal(in);
            pushRmb = readDecimal(in);
        }

        public static final Creator<TotalConsumptionClickBean> CREATOR = new Creator<TotalConsumptionClickBean>() {
            @Override
            public TotalConsumptionClickBean createFromParcel(Parcel in) {
                return new TotalConsumptionClickBean(in);
            }

            @Override
            public TotalConsumptionClickBean[] newArray(int size) {
                return new TotalConsumptionClickBean[size];
            }
        };

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public BigDecimal getRangeRmb() {
            return rangeRmb;
        }

        public void setRangeRmb(BigDecimal rangeRmb) {
            this.rangeRmb = rangeRmb;
        }

        public BigDecimal getPushRmb() {
            return pushRmb;
        }

        public void setPushRmb(BigDecimal pushRmb) {
            this.pushRmb = pushRmb;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null date or identity is written as null and read back as null. A null rangeRmb or
            // pushRmb is written as "0" and reads back as zero.
            dest.writeString(date);
            dest.writeString(identity);
            dest.writeString(rangeRmb == null ? "0" : rangeRmb.toPlainString());
            dest.writeString(pushRmb == null ? "0" : pushRmb.toPlainString());
        }
    }

    /**
     * Wire order is rewardForce, coinage, directPushNumber, communityForce, teamForce,
     * consumption, then starLevel. Here starLevel is an int sent with writeInt and read with
     * readInt, unlike the decimal starLevel in the outer class. Reading it with readDecimal would
     * shift every later read.
     */
    public static class StandardClickBean implements Parcelable {

        private BigDecimal rewardForce;
        private BigDecimal coinage;
        private BigDecimal directPushNumber;
        private BigDecimal communityForce;
        private BigDecimal teamForce;
        private BigDecimal consumption;
        /**
         * As an int it has no null state: it defaults to 0 until set and always round-trips
         * exactly.
         */
        private int starLevel;

        protected StandardClickBean(Parcel in) {
            rewardForce = readDecimal(in);
            coinage = readDecimal(in);
            directPushNumber = readDecimal(in);
            communityForce = readDecimal(in);
            teamForce = readDecimal(in);
            consumption = readDecimal(in);
            starLevel = in.readInt();
        }

        public static final Creator<StandardClickBean> CREATOR = new Creator<StandardClickBean>() {
            @Override
            public StandardClickBean createFromParcel(Parcel in) {
                return new StandardClickBean(in);
            }

            @Override
            public StandardClickBean[] newArray(int size) {
                return new StandardClickBean[size];
            }
        };

        public BigDecimal getRewardForce() {
            return rewardForce;
        }

        public void setRewardForce(BigDecimal rewardForce) {
            this.rewardForce = rewardForce;
        }

        public BigDecimal getCoinage() {
            return coinage;
        }

        public void setCoinage(BigDecimal coinage) {
            this.coinage = coinage;
        }

        public BigDecimal getDirectPushNumber() {
            return directPushNumber;
        }

        public void setDirectPushNumber(BigDecimal directPushNumber) {
            this.directPushNumber = directPushNumber;
        }

        public BigDecimal getCommunityForce() {
            return communityForce;
        }

        public void setCommunityForce(BigDecimal communityForce) {
            this.communityForce = communityForce;
        }

        public BigDecimal getTeamForce() {
            return teamForce;
        }

        public void setTeamForce(BigDecimal teamForce) {
            this.teamForce = teamForce;
        }

        public BigDecimal getConsumption() {
            return consumption;
        }

        public void setConsumption(BigDecimal consumption) {
            this.consumption = consumption;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // With "0" written for each null, none of the six decimal fields is null after a round
            // trip, even if it was null before writing.
            dest.writeString(rewardForce == null ? "0" : rewardForce.toPlainString());
            dest.writeString(coinage == null ? "0" : coinage.toPlainString());
            dest.writeString(directPushNumber == null ? "0" : directPushNumber.toPlainString());
            dest.writeString(communityForce == null ? "0" : communityForce.toPlainString());
            dest.writeString(teamForce == null ? "0" : teamForce.toPlainString());
            dest.writeString(consumption == null ? "0" : consumption.toPlainString());
            dest.writeInt(starLevel);
        }
    }

    /**
     * The wire order is date, identity, shareMgp. shareMgp is the only decimal and the last value
     * written.
     */
    public static class TotalCoinageClickBean implements Parcelable {

        private String date;
        private String identity;
        private BigDecimal shareMgp;

        protected TotalCoinageClickBean(Parcel in) {
            date = in.readString();
            identity = in.readString();
            shareMgp = readDecimal(in);
        }

        public static final Creator<TotalCoinageClickBean> CREATOR = new Creator<TotalCoinageClickBean>() {
            @Override
            public TotalCoinageClickBean createFromParcel(Parcel in) {
                return new TotalCoinageClickBean(in);
            }

            @Override
            public TotalCoinageClickBean[] newArray(int size) {
                return new TotalCoinageClickBean[size];
            }
        };

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public BigDecimal getShareMgp() {
            return shareMgp;
        }

        public void setShareMgp(BigDecimal shareMgp) {
            this.shareMgp = shareMgp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(identity);
            dest.writeString(shareMgp == null ? "0" : shareMgp.toPlainString());
        }
    }

    /**
     * Four decimals and one text field, interleaved. userName sits between consumption and
     * peopleNum on the wire, so it is read with readString while its neighbours go through
     * readDecimal.
     */
    public static class FriendsBean implements Parcelable {

        private BigDecimal theForce;
        private BigDecimal coinage;
        private BigDecimal consumption;
        private String userName;
        private BigDecimal peopleNum;

        protected FriendsBean(Parcel in) {
            theForce = readDecimal(in);
            coinage = readDecimal(in);
            consumption = readDecimal(in);
            userName = in.readString();
            peopleNum = readDecimal(in);
        }

        public static final Creator<FriendsBean> CREATOR = new Creator<FriendsBean>() {
            @Override
            public FriendsBean createFromParcel(Parcel in) {
                return new FriendsBean(in);
            }

            @Override
            public FriendsBean[] newArray(int size) {
                return new FriendsBean[size];
            }
        };

        public BigDecimal getTheForce() {
            return theForce;
        }

        public void setTheForce(BigDecimal theForce) {
            this.theForce = theForce;
        }

        public BigDecimal getCoinage() {
            return coinage;
        }

        public void setCoinage(BigDecimal coinage) {
            this.coinage = coinage;
        }

        public BigDecimal getConsumption() {
            return consumption;
        }

        public void setConsumption(BigDecimal consumption) {
            this.consumption = consumption;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public BigDecimal getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(BigDecimal peopleNum) {
            this.peopleNum = peopleNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(theForce == null ? "0" : theForce.toPlainString());
            dest.writeString(coinage == null ? "0" : coinage.toPlainString());
            dest.writeString(consumption == null ? "0" : consumption.toPlainString());
            // userName alone can come back null. The four amounts come back as zero when they were
            // null on the sending side.
            dest.writeString(userName);
            dest.writeString(peopleNum == null ? "0" : peopleNum.toPlainString());
        }
    }
}
