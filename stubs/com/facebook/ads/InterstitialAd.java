// Stand-in for the ad network's SDK (no network, no server): a plain placeholder so the app's ad code runs.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen test ad: loadAd() answers on the main thread's next turn; show() reports it displayed. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Opens no full-screen ad and never calls onInterstitialDismissed, unlike the SDK.
     */
    public void show() {
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }

    /** Releases the ad: its listener is dropped, so no callback follows. */
    public void destroy() {
        listener = null;
    }
}
