/*
 * Shows, for six Google and system packages, each installed version name with its first-install
 * and last-update dates, then adds a banner ad and a native ad below them. onCreate binds the
 * TextViews, reads each package's PackageInfo into the long and String fields, formats the
 * timestamps with one shared SimpleDateFormat and writes rows as label, colon, value. The banner
 * is attached and loaded at once, while the native ad loads asynchronously and its listener hands
 * the result to inflateAd, which appends it to llFacebookAds. onDestroy releases both ad objects.
 */
package com.cytetor.playstore.playservice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityDetail extends AppCompatActivity  {

    /**
     * Timestamps in milliseconds since the epoch, copied from PackageInfo.firstInstallTime and
     * lastUpdateTime; a package that is not installed leaves its pair at the default 0.
     */
    long accountMenageFiU;
    long accountMenageLU;
    long chromeFirstUpdate;
    long chromeLastUpdate;
    long playStoreFU;
    long playStoreLU;
    long servicesFrameworkFU;


    /**
     * Each app has three rows; the view named as the name row actually shows the version name.
     */
    TextView accountMenagerNameTv;
    TextView accountMenagerFirstUpdateTv;
    TextView accountMenagerLastUpdateTv;

    TextView chromeNameTv;
    TextView chromeFirstUpdateTv;
    TextView chromeLastUpdateTv;
    /**
     * Version names from PackageInfo.versionName; they stay null when the lookup fails, and string
     * concatenation then prints the text null.
     */
    String chromeName;

    TextView playStoreNameTv;
    TextView playStoreFirstUpdateTv;
    TextView playStoreLastUpdateTv;
    String playStoreN;

    TextView youTubeNameTv;
    TextView youTubeFirstUpdateTv;
    TextView youTubeLastUpdateTv;
    String youTubeName;

    TextView systemWebViewNameTv;
    TextView systemWebViewFirstUpdateTv;
    TextView systemWebViewLastUpdateTv;
    String  systemWebViewName;

    TextView servicesFrameworkNameTv;
    TextView servicesFrameworkFirstUpdateTv;
    TextView servicesFrameworkLastUpdateTv;


    /**
     * More timestamp fields, with the same units and defaults as those above.
     */
    long systemWebViewFirstUpdate;
    long systemWebViewLastUpdate;
    long servicesFrameworkLU;
    long youTubeFirstUpdate;
    long youTubeLastUpdate;

    String accountMenageN;

    String servicesFrameworkN;


    RelativeLayout relativeAdmob;
    private AdView bannerAdView;
    /**
     * Kept so onDestroy can destroy the native ad; it stays null if constructing the NativeAd
     * throws.
     */
    private NativeAd nativeAd;
    /**
     * The most recently inflated native ad layout, replaced on each inflateAd call.
     */
    private LinearLayout adView;
    private LinearLayout llFacebookAds;
    LinearLayout nativebanner;



    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The views below are looked up in this layout, so it must be set before any findViewById
        // call.
        setContentView (R.layout.activity_detail);

        playStoreNameTv =  findViewById(R.id.playstore_name_tv);
        playStoreFirstUpdateTv =  findViewById(R.id.playstore_installed_tv);
        playStoreLastUpdateTv =  findViewById(R.id.playstore_lastupdated_tv);
        servicesFrameworkFirstUpdateTv =  findViewById(R.id.servicesframework_installed_tv);
        servicesFrameworkLastUpdateTv =  findViewById(R.id.servicesframework_lastupdated_tv);
        accountMenagerNameTv =  findViewById(R.id.accountmenager_name_tv);
        accountMenagerFirstUpdateTv=  findViewById(R.id.accountmenager_installed_tv);
        accountMenagerLastUpdateTv =  findViewById(R.id.accountmenager_lastupdated_tv);
        servicesFrameworkNameTv =  findViewById(R.id.servicesframework_name_tv);

        chromeNameTv=  findViewById(R.id.chrome_name_tv);
        systemWebViewFirstUpdateTv =  findViewById(R.id.systemWeb_installed_tv);
        systemWebViewLastUpdateTv =  findViewById(R.id.systemWeb_lastupdated_tv);
        chromeFirstUpdateTv =  findViewById(R.id.chrome_installed_tv);
        chromeLastUpdateTv =  findViewById(R.id.chrome_lastupdated_tv);
        systemWebViewNameTv=  findViewById(R.id.systemWeb_name_tv);
        youTubeNameTv=  findViewById(R.id.youTube_name_tv);

        youTubeFirstUpdateTv =  findViewById(R.id.youTube_installed_tv);
        youTubeLastUpdateTv =  findViewById(R.id.youTube_lastupdated_tv);


        // Each block queries one package three times with flags 0. If the package is absent, the
        // first call throws NameNotFoundException, the rest of that block is skipped and its
        // fields keep 0 and null; one missing package does not stop the blocks after it.
        try {
            accountMenageFiU = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.gsf.login", 0).firstInstallTime;
            accountMenageLU = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.gsf.login", 0).lastUpdateTime;
            accountMenageN= getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.gsf.login", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();

        }

        try {
            playStoreFU = getApplicationContext ().getPackageManager ().getPackageInfo ("com.android.vending", 0).firstInstallTime;
            playStoreLU = getApplicationContext ().getPackageManager ().getPackageInfo ("com.android.vending", 0).lastUpdateTime;
            playStoreN= getApplicationContext ().getPackageManager ().getPackageInfo ("com.android.vending", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();

        }

        try {
            chromeFirstUpdate = getApplicationContext ().getPackageManager ().getPackageInfo ("com.android.chrome", 0).firstInstallTime;
            chromeLastUpdate = getApplicationContext ().getPackageManager ().getPackageInfo ("com.android.chrome", 0).lastUpdateTime;
            chromeName= getApplicationContext ().getPackageManager ().getPackageInfo ("com.android.chrome", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();

        }

        try {
            systemWebViewFirstUpdate = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.webview", 0).firstInstallTime;
            systemWebViewLastUpdate = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.webview", 0).lastUpdateTime;
            systemWebViewName= getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.webview", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();

        }
        try {
            youTubeFirstUpdate = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.youtube", 0).firstInstallTime;
            youTubeLastUpdate = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.youtube", 0).lastUpdateTime;
            youTubeName= getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.youtube", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();

        }


        try {
            servicesFrameworkFU = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.gsf", 0).firstInstallTime;
            servicesFrameworkLU = getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.gsf", 0).lastUpdateTime;
            servicesFrameworkN= getApplicationContext ().getPackageManager ().getPackageInfo ("com.google.android.gsf", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();

        }




        // One formatter serves every row, using the device's default locale and time zone; the
        // pattern gives abbreviated weekday and month, an unpadded day and a four-digit year. A
        // timestamp of 0 from a missing package formats as the epoch's day in the local time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat ("EEE, MMM d, yyyy");
        Date accountMenagerFirstUpdateDada = new Date (accountMenageFiU);
        Date accountMenagerLastUpdateDada = new Date (accountMenageLU);
        String accountMenageFirstUpdate = dateFormat.format (accountMenagerFirstUpdateDada);
        String accountMenageLastUpdate = dateFormat.format (accountMenagerLastUpdateDada);
        // Row text is a resource label, a colon with no space, then the value. A RuntimeException,
        // such as a null TextView from a missing id, is swallowed, so the later rows and the ad
        // setup still run.
        try {
            accountMenagerNameTv.setText (getString (R.string.version_activity_tv) + ":" + accountMenageN);
            accountMenagerFirstUpdateTv.setText (getString (R.string.installed_activity_tv) + ":" + accountMenageFirstUpdate);
            accountMenagerLastUpdateTv.setText (getString (R.string.update_activity_tv) + ":" + accountMenageLastUpdate);
        } catch (RuntimeException e) {
        }

        //Playstore
        Date playstoreFirstUpdateData = new Date (playStoreFU);
        Date playstoreLastUpdateData = new Date (playStoreLU);
        String playstoreFirstUpdate = dateFormat.format (playstoreFirstUpdateData);
        String playStoreStringUpdate = dateFormat.format (playstoreLastUpdateData);


        try {
            playStoreNameTv.setText (getString (R.string.version_activity_tv) + ":" + playStoreN);
            playStoreFirstUpdateTv.setText (getString (R.string.installed_activity_tv) + ":" + playstoreFirstUpdate);
            playStoreLastUpdateTv.setText (getString (R.string.update_activity_tv) + ":" + playStoreStringUpdate);
        } catch (RuntimeException e) {
        }



        //Chrome
        Date chromeFirstUpdateDada = new Date (chromeFirstUpdate);
        Date chromeLastUpdateData = new Date (chromeLastUpdate);
        // The capitalised local names are distinct from the long fields of the same words, since
        // Java names are case-sensitive.
        String ChromeFirstUpdate = dateFormat.format (chromeFirstUpdateDada);
        String ChromeLastUpdate = dateFormat.format (chromeLastUpdateData);


        try {
            chromeNameTv.setText (getString (R.string.version_activity_tv) + ":" + chromeName);
            chromeFirstUpdateTv.setText (getString (R.string.installed_activity_tv) + ":" + ChromeFirstUpdate);
            chromeLastUpdateTv.setText (getString (R.string.update_activity_tv) + ":" + ChromeLastUpdate);

        } catch (RuntimeException e) {
        }


        //SystemWebView
        Date systemWebViewFirstUpdateDada = new Date (systemWebViewFirstUpdate);
        Date systemWebViewLastUpdateData = new Date (systemWebViewLastUpdate);
        String SystemWebViewFirstUpdate = dateFormat.format (systemWebViewFirstUpdateDada);
        String SystemWebViewLastUpdate = dateFormat.format (systemWebViewLastUpdateData);


        try {
            systemWebViewNameTv.setText (getString (R.string.version_activity_tv)+ ":" +systemWebViewName);
            systemWebViewFirstUpdateTv.setText (getString (R.string.installed_activity_tv) + ":" + SystemWebViewFirstUpdate);
            systemWebViewLastUpdateTv.setText (getString (R.string.update_activity_tv) + ":" + SystemWebViewLastUpdate);

        } catch (RuntimeException e) {
        }

        //servicesFramework
        Date servicesFrameworkFirstUpdateDada = new Date (servicesFrameworkFU);
        Date servicesFrameworkLastUpdateData = new Date (servicesFrameworkLU);
        String ServicesFrameworkFirstUpdate = dateFormat.format (servicesFrameworkFirstUpdateDada);
        String ServicesFrameworkLastUpdate = dateFormat.format (servicesFrameworkLastUpdateData);


        try {
            servicesFrameworkNameTv.setText (getString (R.string.version_activity_tv)+":"+servicesFrameworkN);
            servicesFrameworkFirstUpdateTv.setText (getString (R.string.installed_activity_tv) + ":" + ServicesFrameworkFirstUpdate);
            servicesFrameworkLastUpdateTv.setText (getString (R.string.update_activity_tv) + ":" + ServicesFrameworkLastUpdate);

        } catch (RuntimeException e) {
        }

        //youTube
        Date youTubeFirstUpdateDada = new Date (youTubeFirstUpdate);
        Date youTubeLastUpdateData = new Date (youTubeLastUpdate);
        // These locals shadow the youTube timestamp fields; the fields were already turned into
        // Dates on the lines above, so the rows get the formatted strings.
        String youTubeFirstUpdate = dateFormat.format (youTubeFirstUpdateDada);
        String youTubeLastUpdate = dateFormat.format (youTubeLastUpdateData);


        try {
            youTubeNameTv.setText (getString (R.string.version_activity_tv) + ":" + youTubeName);
            youTubeFirstUpdateTv.setText (getString (R.string.installed_activity_tv) + ":" + youTubeFirstUpdate);
            youTubeLastUpdateTv.setText (getString (R.string.update_activity_tv) + ":" + youTubeLastUpdate);

        } catch (RuntimeException e) {
        }



        showbanner ();

        // Both containers are assigned before FacebookNativeAds runs, so they are set by the time
        // its load callback uses them.
        llFacebookAds = findViewById(R.id.llFacebookAds);
        nativebanner = findViewById(R.id.nativebanner);
        FacebookNativeAds();


    }


    /**
     * Creates a 50dp-high banner for the banner_id placement, adds it to banner_container2 and
     * starts loading; the AdView stays in bannerAdView so onDestroy can release it.
     */
    private void showbanner() {
        bannerAdView = new AdView(this, getString (R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container2);
        bannerContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }


    /**
     * Starts loading a native ad for the Facebook_Native placement; the listener's onAdLoaded is
     * the only path to inflateAd. Any exception while creating or loading is swallowed, leaving
     * nativebanner as the layout set it.
     */
    private void FacebookNativeAds() {
        try {
            final NativeAd nativeAd = new NativeAd(this, getResources().getString(R.string.Facebook_Native));
            // Also stored in the field for onDestroy, while the listener compares against the
            // final local.
            this.nativeAd = nativeAd;
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one this method created.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // nativebanner is made visible only after an ad has loaded.
                    nativebanner.setVisibility(View.VISIBLE);
                    inflateAd(ActivityDetail.this, nativeAd, llFacebookAds);
                }
                @Override
                public void onAdClicked(Ad ad) {

                }
                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
        }
    }


    /**
     * Inflates the ad layout into adView, replacing the field on each call, and appends it to
     * llFacebookAds.
     */
    private void inflateAd(Context context, NativeAd nativeAd, LinearLayout llFacebookAds) {
        // Drops any earlier view registration before binding new views, so the ad is tied only to
        // the layout created here.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the container as parent so its layout params apply, but not attached until
        // the explicit addView; each call appends one more ad layout.
        this.adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_fb, llFacebookAds, false);
        llFacebookAds.addView(this.adView);

        LinearLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
        // Cleared before adding, so this container holds a single AdChoices view, placed first.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);
        AdIconView nativeAdIcon = this.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks; media and icon views are
        // passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Binds the ad to the layout, media and icon views so the SDK can render them and track
        // impressions and clicks.
        nativeAd.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner from showbanner; nativeAd is null-checked because it is set only
        // once FacebookNativeAds has constructed it.
        bannerAdView.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
