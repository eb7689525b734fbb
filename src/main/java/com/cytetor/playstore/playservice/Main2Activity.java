/*
 * Opens a page chosen by the caller in a WebView with JavaScript enabled and shows a banner ad.
 * The launching intent's btn extra selects one of three fixed pages; the banner uses the
 * banner_id2 placement, goes into banner_container2 and is destroyed with the activity.
 */
package com.cytetor.playstore.playservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Main2Activity extends AppCompatActivity {
    private final String TAG = Main2Activity.class.getSimpleName();
    private AdView adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);


        Intent intent =getIntent ();

        // The extra must be present, since equals is called on it directly; any value other than
        // btn1, btn2 or btn3 loads no page and leaves the WebView empty.
        String button_name = intent.getStringExtra ("btn");

        if (button_name.equals ("btn1")) {

            webView.loadUrl("https://developers.google.com/android/guides/overview");
        }
        if (button_name.equals ("btn2")) {

            webView.loadUrl("https://developers.google.com/android/guides/releases");
        }
        if (button_name.equals ("btn3")) {
            webView.loadUrl("https://support.google.com/googleplay/?hl=en#topic=3364260");
        }

        showbanner();
    }

    private void showbanner() {
        // Kept in a field so onDestroy can release it.
        adView = new AdView(this, getString(R.string.banner_id2), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container2);
        bannerContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }
}
