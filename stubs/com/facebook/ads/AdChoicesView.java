// Stand-in for the ad network's SDK (no network, no server): a plain placeholder so the app's ad code runs.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    /**
     * Draws nothing and ignores both arguments, unlike the SDK's view, which shows the ad's
     * AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
