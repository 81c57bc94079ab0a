/*
 * Round-trips an InviteRewardBean, parsed from JSON, through a Parcel and checks that every field
 * keeps its value and type. String amounts stay strings, numeric ones come back as BigDecimal, and
 * the nested standardClick and friends lists are rebuilt. Fields left out of the JSON show how the
 * parcel code treats missing values: teamForce comes back as zero, while totalCoinageClick stays
 * null.
 */
package com.wallet.lcb.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.blankj.utilcode.util.GsonUtils;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteRewardBeanTest {

    @Test
    public void comesBackWholeFromAParcel() {
        // Single-quoted keys and values parse because Gson's fromJson reads leniently. teamForce
        // and totalCoinageClick are deliberately absent.
        InviteRewardBean bean = GsonUtils.fromJson("{'coinage':'12','directPushNumber':3,'communityForce':4.5,"
                + "'totalCoinage':'100','consumption':'7','rewardForce':8,'totalConsumption':'9','starLevel':2,"
                + "'invitationCode':'ABC123','standardClick':[{'rewardForce':1,'coinage':2.5,'teamForce':6,'consumption':7,'starLevel':4}],"
                + "'friends':[{'theForce':1,'coinage':2,'consumption':3,'userName':'Ann','peopleNum':5}]}",
                InviteRewardBean.class);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would begin reading after the
        // written data.
        parcel.setDataPosition(0);
        InviteRewardBean copy = InviteRewardBean.CREATOR.createFromParcel(parcel);

        assertEquals("12", copy.getCoinage());
        // The JSON integer 3 must equal BigDecimal("3") with scale 0, because BigDecimal.equals
        // also compares scale and 3.0 would not match.
        assertEquals(new BigDecimal("3"), copy.getDirectPushNumber());
        assertEquals(new BigDecimal("4.5"), copy.getCommunityForce());
        assertEquals("100", copy.getTotalCoinage());
        assertEquals(BigDecimal.ZERO, copy.getTeamForce());
        assertEquals("7", copy.getConsumption());
        assertEquals(new BigDecimal("8"), copy.getRewardForce());
        assertEquals("9", copy.getTotalConsumption());
        assertEquals(new BigDecimal("2"), copy.getStarLevel());
        assertEquals("ABC123", copy.getInvitationCode());
        assertNull(copy.getTotalCoinageClick());
        assertEquals(new BigDecimal("6"), copy.getStandardClick().get(0).getTeamForce());
        // starLevel inside standardClick is a primitive int, unlike the top-level starLevel, which
        // is a BigDecimal.
        assertEquals(4, copy.getStandardClick().get(0).getStarLevel());
        assertEquals(new BigDecimal("2.5"), copy.getStandardClick().get(0).getCoinage());
        assertEquals(new BigDecimal("7"), copy.getStandardClick().get(0).getConsumption());
        assertEquals("Ann", copy.getFriends().get(0).getUserName());
        assertEquals(new BigDecimal("5"), copy.getFriends().get(0).getPeopleNum());
        assertEquals(new BigDecimal("3"), copy.getFriends().get(0).getConsumption());
    }
}
