/*
 * Round-trips two miner beans, each built from partial JSON, through a Parcel. The product keeps
 * its decimal amounts and leaves the absent dailyProduce null. The list entry has no produced
 * amounts at all, is still written without error, and reads them back as zero.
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
public class MinerBeanParcelTest {

    @Test
    public void minerProductKeepsItsAmounts() {
        ForceHashrateBean.MinerProductsBean product = GsonUtils.fromJson("{'name':'M1','num':2,'firstPointNum':1.25,"
                + "'produce':30,'secondPointNum':0.5,'days':90}", ForceHashrateBean.MinerProductsBean.class);
        Parcel parcel = Parcel.obtain();
        product.writeToParcel(parcel, 0);
        // Rewinds so the read starts where writeToParcel began.
        parcel.setDataPosition(0);
        ForceHashrateBean.MinerProductsBean copy = ForceHashrateBean.MinerProductsBean.CREATOR.createFromParcel(parcel);

        // 1.25 keeps scale 2, so it must equal BigDecimal("1.25") exactly.
        assertEquals(new BigDecimal("1.25"), copy.getFirstPointNum());
        assertEquals(new BigDecimal("30"), copy.getProduce());
        assertEquals(new BigDecimal("0.5"), copy.getSecondPointNum());
        assertNull(copy.getDailyProduce());
        assertEquals("M1", copy.getName());
        assertEquals(90, copy.getDays());
    }

    @Test
    public void minerEntryWithoutProducedAmountsGoesIntoAParcel() {
        // cumulativeProduced and todayProduced are absent, so writeToParcel must cope with both
        // unset.
        MyMinerBean.MinerListBean entry = GsonUtils.fromJson("{'name':'M1','id':7,'status':1}", MyMinerBean.MinerListBean.class);
        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MyMinerBean.MinerListBean copy = MyMinerBean.MinerListBean.CREATOR.createFromParcel(parcel);

        assertEquals(BigDecimal.ZERO, copy.getCumulativeProduced());
        assertEquals(BigDecimal.ZERO, copy.getTodayProduced());
        assertEquals("M1", copy.getName());
        assertEquals(1, copy.getStatus());
    }
}
