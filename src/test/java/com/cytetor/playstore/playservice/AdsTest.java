/*
 * Robolectric tests that check where each screen places its ads, running against the ad SDK stub.
 * Native ads and interstitials answer their loads through a message posted to the main looper. The
 * checks therefore idle that looper before they look at views or dialogs. Stub banners fill in
 * synchronously and need no idle. The interstitial test calls the Application singleton directly
 * and expects a progress dialog to cover the wait until the posted load callback runs.
 */
package com.cytetor.playstore.playservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static void assertNativeAdShown(Activity screen) {
        // Runs the posted onAdLoaded callback. Without it, the container would still be empty when
        // its children are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nativebanner).getVisibility());
        ViewGroup ads = screen.findViewById(R.id.llFacebookAds);
        assertEquals(1, ads.getChildCount());
        TextView title = ads.getChildAt(0).findViewById(R.id.native_ad_title);
        // The stub's getAdvertiserName() always returns this text, so a match proves the loaded ad
        // was bound to this row.
        assertEquals("Test advertiser", title.getText().toString());
        assertEquals(1, ((ViewGroup) ads.getChildAt(0).findViewById(R.id.ad_choices_container)).getChildCount());
    }

    static void assertBannerShown(Activity screen) {
        assertTrue(((ViewGroup) screen.findViewById(R.id.banner_container2)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void homeShowsANativeAd() {
        assertNativeAdShown(Robolectric.setupActivity(MainActivity.class));
    }

    @Test
    public void detailScreensShowTheirAds() {
        ActivityDetail detail = Robolectric.setupActivity(ActivityDetail.class);
        assertNativeAdShown(detail);
        assertBannerShown(detail);
        assertBannerShown(Robolectric.setupActivity(PStoreActivity.class));

        PServicesActivity services = Robolectric.setupActivity(PServicesActivity.class);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) services.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void interstitialIsShownUnderASpinner() {
        // Guards that getInstance() is the application Robolectric created, so fbAdsLoad2 works in
        // the same context as the activity.
        assertSame(RuntimeEnvironment.getApplication(), Application.getInstance());
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Application.getInstance().fbAdsLoad2(home);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());

        // Delivers the stub interstitial's onAdLoaded, after which the spinner must be gone.
        shadowOf(getMainLooper()).idle();
        assertFalse(spinner.isShowing());
    }
}
