/*
 * Process-wide Application that stores itself in a static field on creation and offers two helpers
 * that show a Facebook interstitial over a given activity. Each helper shows a cancelable spinner,
 * starts an interstitial load and lets the ad listener close the spinner: on load the ad is shown,
 * and on error or dismissal it is destroyed. The two helpers differ only in the placement id
 * string.
 */
package com.cytetor.playstore.playservice;

import android.app.Activity;
import android.app.ProgressDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Application extends android.app.Application {

    public static final String TAG = Application.class
            .getSimpleName();


    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static Application mInstance = null;



    public static synchronized Application getInstance() {
        return mInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

    }
    /**
     * The dialog and the interstitial are tied to the passed activity, which must be able to show
     * a dialog now; the outcome arrives only through the listener callbacks.
     */
    public void fbAdsLoad2(final Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Cancelable, so the user can close the spinner with back; nothing cancels the load, so a
        // later onAdLoaded still shows the ad.
        progressDialog.setCancelable(true);

        final InterstitialAd interstitialAd2 = new InterstitialAd(activity, "YOUR_FB_PLACEMENT_ID_2");
        interstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Every callback dismisses the dialog, so whichever one arrives first closes the
                // spinner.
                progressDialog.dismiss();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                progressDialog.dismiss();
                // The ad is destroyed once closed or failed, and each call builds a new
                // InterstitialAd.
                interstitialAd2.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                progressDialog.dismiss();
                interstitialAd2.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressDialog.dismiss();
                // The interstitial is shown as soon as it finishes loading.
                interstitialAd2.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                progressDialog.dismiss();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                progressDialog.dismiss();
            }
        });
        interstitialAd2.loadAd();
    }

    /**
     * Same flow as fbAdsLoad2, with a different placement id.
     */
    public void fbAdsLoad3(final Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(true);

        final InterstitialAd interstitialAd3 = new InterstitialAd(activity, "YOUR_FB_PLACEMENT_ID_3");
        interstitialAd3.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                progressDialog.dismiss();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                progressDialog.dismiss();
                interstitialAd3.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                progressDialog.dismiss();
                interstitialAd3.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressDialog.dismiss();
                interstitialAd3.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                progressDialog.dismiss();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                progressDialog.dismiss();
            }
        });
        interstitialAd3.loadAd();
    }



}
