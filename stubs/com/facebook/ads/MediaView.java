// Stand-in for the ad network's SDK (no network, no server): a plain placeholder so the app's ad code runs.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    /**
     * Stays empty here; the SDK's view shows the ad's image or video once the ad is registered to
     * it.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
