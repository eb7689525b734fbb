// Stand-in for the ad network's SDK (no network, no server): a plain placeholder so the app's ad code runs.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** A banner: a plain view of the size's height that shows a "Test ad" placeholder once loaded. */
public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int height = Math.round(adSize.height * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows the placeholder at once, with no request and no listener callback, unlike the SDK,
     * which fetches the ad asynchronously.
     */
    public void loadAd() {
        setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x8A));
        setTextColor(Color.WHITE);
        setText("Test ad");
    }

    /** Releases the banner: the placeholder is cleared. */
    public void destroy() {
        setText(null);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
