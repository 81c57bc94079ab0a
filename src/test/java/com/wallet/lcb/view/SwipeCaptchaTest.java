package com.wallet.lcb.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wallet.lcb.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeCaptchaTest {

    @Test
    public void matchesOnlyWhereThePieceFitsTheGap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeCaptcha captcha = new SwipeCaptcha(activity, null);
        List<String> results = new ArrayList<>();
        captcha.setOnCaptchaMatchCallback(new SwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptcha c) {
                results.add("success");
            }

            @Override
            public void matchFailed(SwipeCaptcha c) {
                results.add("failed");
            }
        });
        captcha.setImageResource(R.mipmap.verification_bg);
        // asked for before the view has a size: made once it has one
        captcha.createCaptcha();
        captcha.layout(0, 0, 300, 150);
        assertEquals(300 - 40, captcha.getMaxSwipeValue());

        List<Integer> fits = new ArrayList<>();
        for (int value = 0; value <= captcha.getMaxSwipeValue(); value++) {
            captcha.setCurrentSwipeValue(value);
            captcha.matchCaptcha();
            if (results.get(results.size() - 1).equals("success")) {
                fits.add(value);
            }
        }
        assertTrue(fits.size() >= 4 && fits.size() <= 7);
        assertEquals(fits.size() - 1, fits.get(fits.size() - 1) - fits.get(0));

        captcha.setCurrentSwipeValue(fits.get(0));
        captcha.resetCaptcha();
        captcha.matchCaptcha();
        assertEquals("failed", results.get(results.size() - 1));
    }
}
