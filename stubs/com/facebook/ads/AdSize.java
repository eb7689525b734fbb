// Stand-in for the ad network's SDK (no network, no server): a plain placeholder so the app's ad code runs.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
