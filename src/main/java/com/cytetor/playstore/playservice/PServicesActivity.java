/*
 * Shows details of the installed com.google.android.gms package. onCreate reads its install time,
 * last-update time and version name from PackageManager, formats the two times as dates and writes
 * all three into labels. Its rows open the system app-details settings for that package, its store
 * page, or Main2Activity with a string extra "btn" set to btn1 or btn2. A native ad is created in
 * showNativeAd and loaded right after; the listener renders it into native_ad_container, and
 * onDestroy destroys it.
 */
package com.cytetor.playstore.playservice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PServicesActivity extends AppCompatActivity {

    LinearLayout moreDetailPServicesLL, downloadPservicesLL, releasesNotesLL, overviewLL;
    TextView PServicesNameTv;
    TextView PServicesLastUpdateTv;
    TextView PServicesFirstUpdateTv;
    private NativeAd nativeAd;
    /**
     * Times are in milliseconds since the epoch. They stay 0 if the package lookup fails, and 0
     * formats as the epoch's date in the device time zone.
     */
    long PServicesLastUpdate;
    long PServicesFirstUpdate;
    /**
     * Stays null if the lookup fails, and string concatenation then shows the text "null" in the
     * version label.
     */
    String PServicesName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_services);

        PServicesNameTv = findViewById(R.id.playstore_name_tv);
        downloadPservicesLL = findViewById(R.id.download_pervices_ll);
        releasesNotesLL = findViewById(R.id.releases_notes_playservices_ll);
        PServicesFirstUpdateTv = findViewById(R.id.playstore_installed_tv);
        PServicesLastUpdateTv = findViewById(R.id.playstore_lastupdated_tv);
        moreDetailPServicesLL = findViewById(R.id.moredetail_pstore_ll);
        overviewLL = findViewById(R.id.overview_activity_ll);


        getIntent().getFlags();
        try {
            // These are three separate lookups of the same package; if the first one throws, none
            // of the fields is set.
            PServicesLastUpdate = getApplicationContext().getPackageManager().getPackageInfo("com.google.android.gms", 0).lastUpdateTime;
            PServicesFirstUpdate = getApplicationContext().getPackageManager().getPackageInfo("com.google.android.gms", 0).firstInstallTime;
            PServicesName = getApplicationContext().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The pattern gives the abbreviated weekday, abbreviated month, day and four-digit year,
        // using the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy");
        Date PlayServicesFirstdt = new Date(PServicesFirstUpdate);
        Date PlayServiceslastdt = new Date(PServicesLastUpdate);
        try {
            // Each label is the string resource, a colon, then the value.
            PServicesFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + sdf.format(PlayServicesFirstdt));
            PServicesNameTv.setText(getString(R.string.version_activity_tv) + ":" + PServicesName);
            PServicesLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + sdf.format(PlayServiceslastdt));
        } catch (RuntimeException ex) {
        }


        downloadPservicesLL.setOnClickListener(new DownloadPServicesClickListener());
        moreDetailPServicesLL.setOnClickListener(new AppDetailsSettingsClickListener());
        overviewLL.setOnClickListener(new OverviewClickListener());
        releasesNotesLL.setOnClickListener(new ReleasesNotesClickListener());


        // showNativeAd only builds the ad and its listener, so the load is requested here, after
        // the listener is attached.
        showNativeAd();
        nativeAd.loadAd();

    }

    class AppDetailsSettingsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the system app-info screen for the package named in the package: URI.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:com.google.android.gms"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException a) {
            } catch (NullPointerException n) {
            }
        }
    }

    class OverviewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                // Main2Activity receives btn1 here and btn2 from the release-notes row.
                intent.putExtra("btn", "btn1");

                startActivity(intent);

            } catch (ActivityNotFoundException b) {
            } catch (NullPointerException n) {
            }

        }
    }

    class ReleasesNotesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {


                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                intent.putExtra("btn", "btn2");


                startActivity(intent);

            } catch (ActivityNotFoundException a) {
            }
        }
    }

    class DownloadPServicesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                Intent tagintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en"));
                startActivity(tagintent);
            } catch (ActivityNotFoundException a) {
            }

        }
    }

    private void showNativeAd() {
        // The placement id comes from the fbAddKEY string resource.
        nativeAd = new NativeAd(this, getString(R.string.fbAddKEY));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

                LinearLayout adContainer = findViewById(R.id.native_ad_container);

                // Add the native ad

                View adView = NativeAdView.render(PServicesActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                // Each load callback adds a view built from the SDK's HEIGHT_300 template to the
                // container.
                adContainer.addView(adView);


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAd is assigned in onCreate through showNativeAd.
        nativeAd.destroy();
    }


}
