/*
 * Acts as the app's hub screen. onCreate binds layout rows and wires each one either to an
 * external ACTION_VIEW link or to an in-app screen (PStoreActivity, PServicesActivity,
 * ActivityDetail or othermethod). It then checks whether the package com.google.android.gms is
 * installed and shows a yes or no string in installTv. It also bumps a launch counter in private
 * SharedPreferences and starts loading one Audience Network native ad, which inflateAd renders
 * into llFacebookAds once the SDK reports a load. The nativeAd field keeps that ad so onDestroy
 * can release it, and onBackPressed replaces the default back action with a rate-or-quit dialog.
 */
package com.cytetor.playstore.playservice;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Row containers looked up by id in onCreate. nativebanner is the wrapper shown on a
     * successful ad load, and llFacebookAds is the container the inflated ad view is added to.
     */
    LinearLayout playStoreLL, playservicesLL, playservicesLL1, moreDetailLL, Otheroption, nativebanner, hdvideoplayer, piano, truthanddare, dpandstatus, cutecouple;
    LinearLayout rateUsLL;
    TextView installTv, txtMoreApps;
    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Holds the value read at launch, before the stored copy is incremented; it is 1 when nothing
     * has been stored yet.
     */
    int counter;
    private LinearLayout adView;
    private LinearLayout llFacebookAds;
    /**
     * Kept so onDestroy can destroy the ad. It is assigned in FacebookNativeAds before loadAd and
     * stays null if the ad constructor throws.
     */
    private NativeAd nativeAd;
    /**
     * Replaced with a new builder on every back press, so each dialog starts from fresh settings.
     */
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Holds the activity itself for code that needs a Context.
        context = this;
        installTv = findViewById(R.id.installed_tv);
        playStoreLL = findViewById(R.id.play_store_activity_main_ll);
        playservicesLL = findViewById(R.id.play_services_activity_main_ll);
        playservicesLL1 = findViewById(R.id.play_services_activity_main_ll1);
        moreDetailLL = findViewById(R.id.more_detaile_activity_main_ll);
        rateUsLL = findViewById(R.id.rate_us_activity_main_ll);
        hdvideoplayer = findViewById(R.id.hdvideoplayer);

        hdvideoplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link with ACTION_VIEW, so whichever installed app handles the URL
                // shows it; the rows below follow the same pattern.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.hd.mx.video.player"));
                startActivity(i);
            }
        });

        piano = findViewById(R.id.piano);

        piano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bit.ly/2WppPPZ"));
                startActivity(i);
            }
        });

        truthanddare = findViewById(R.id.truthanddare);
        truthanddare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bit.ly/2I7e8Ub"));
                startActivity(i);
            }
        });

        dpandstatus = findViewById(R.id.dpandstatus);
        dpandstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bit.ly/2HDZWTQ"));
                startActivity(i);
            }
        });

        cutecouple = findViewById(R.id.cutecouple);
        cutecouple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bit.ly/2IhMIeq"));
                startActivity(i);
            }
        });

        txtMoreApps = findViewById(R.id.txtMoreApps);
        txtMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                startActivity(i);
            }
        });



        Otheroption = findViewById(R.id.Otheroption);

        llFacebookAds = findViewById(R.id.llFacebookAds);
        nativebanner = findViewById(R.id.nativebanner);
        // Called only after llFacebookAds and nativebanner are assigned, because the load callback
        // uses both.
        FacebookNativeAds();
        playservicesLL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tagintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.play.service.info"));
                startActivity(tagintent);
            }
        });

        /*  Set up the click listeners */
        playStoreLL.setOnClickListener(new PStoreClickListener());
        moreDetailLL.setOnClickListener(new MoreDetailClickListener());
        playservicesLL.setOnClickListener(new PServicesClickListener());
        rateUsLL.setOnClickListener(new RateUsClickListener());
        Otheroption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, othermethod.class);
                // NEW_TASK asks the system to start the screen in a new task when the flag
                // applies.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A failure to start the screen is caught and ignored, so the tap does nothing
                // instead of ending the app.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException | NullPointerException exception) {
                } finally {
                }
            }
        });

        // Check whether Play Services are installed
        boolean result = appInstallOrNot("com.google.android.gms");
        // The counter is read, then written back plus one on every creation of this activity; for
        // example, a first launch reads the default 1 and stores 2. apply writes to disk
        // asynchronously.
        sp = getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        counter = sp.getInt("counter_check", 1);

        editor = sp.edit();
        editor.putInt("counter_check", counter + 1);
        editor.apply();

        // result comes from appInstallOrNot, and only the label text differs between the two
        // branches.
        if (result) {
            try {
                installTv.setText(getString(R.string.play_ser_yes));
            } catch (NullPointerException nullPointerExceptionExp) {
            } catch (RuntimeException runtimeExp) {
            }
        }


        else {
            try {
                installTv.setText(getString(R.string.play_ser_no));
            } catch (RuntimeException exp) {
            }
        }
    }

    /**
     * Creates the native ad, attaches its listener and requests a load. Any exception thrown
     * during setup is caught here, so no ad is shown and the nativeAd field keeps whatever it held
     * before.
     */
    private void FacebookNativeAds() {
        try

        {
            final NativeAd nativeAd = new NativeAd(this, getResources().getString(R.string.Facebook_Native));
            this.nativeAd = nativeAd;
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad object other than the one this call created.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // The wrapper is made visible only on a successful load; onError does nothing,
                    // so on failure the wrapper keeps whatever visibility the layout gives it.
                    nativebanner.setVisibility(View.VISIBLE);
                    inflateAd(MainActivity.this, nativeAd, llFacebookAds);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            // Request an ad
            nativeAd.loadAd();
        } catch (
                Exception e)

        {
        }
    }

    /**
     * Builds the ad UI from the loaded metadata. It inflates native_ad_layout_fb without attaching
     * it, adds it to the container explicitly, fills the text fields, then registers the view with
     * the SDK for click and impression tracking.
     */
    private void inflateAd(Context mContext, final NativeAd nativeAd, LinearLayout llFacebookAds) {

        // Detaches the ad from any view registered earlier before binding it to the newly inflated
        // one.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_fb, llFacebookAds, false);
        llFacebookAds.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
        // Cleared first so the container holds a single AdChoices icon at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.

        nativeAdTitle.setText(nativeAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.

        List<View> clickableViews = new ArrayList<>();

        clickableViews.add(nativeAdTitle);

        clickableViews.add(nativeAdCallToAction);

        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed separately for the SDK to fill.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    /**
     * Returns true when a package with the given name is installed. getPackageInfo returns
     * normally when the package is found and throws NameNotFoundException when it is not; any
     * RuntimeException also yields false. The argument is a package name, despite the parameter's
     * name.
     */
    private boolean appInstallOrNot(String uri) {
        try {
            getPackageManager().getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
        }
        return false;
    }


    class PStoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // If the screen cannot be started, the tap is ignored.
            try {
                startActivity(new Intent(MainActivity.this, PStoreActivity.class));
            } catch (ActivityNotFoundException ef) {
            } catch (NullPointerException e) {
            }
        }
    }

    class PServicesClickListener implements View.OnClickListener {

        @Override

        public void onClick(View v) {
            Intent i1 = new Intent(MainActivity.this, PServicesActivity.class);
            // Starts PServicesActivity with NEW_TASK; start failures are caught below and ignored.
            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(i1);
            } catch (ActivityNotFoundException ef) {
            } catch (NullPointerException e) {
            }
        }

    }

    class MoreDetailClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                startActivity(new Intent(MainActivity.this, ActivityDetail.class));
            } catch (ActivityNotFoundException a) {
            } catch (NullPointerException nullPointerException) {
            }
        }
    }

    class RateUsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                // Opens this app's own listing on the store.
                Intent tagint = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cytetor.playstore.playservice"));
                startActivity(tagint);
            } catch (ActivityNotFoundException ae) {
            } catch (NullPointerException npe) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Devices below Honeycomb use the one-argument constructor; newer ones pass the theme
        // argument -3.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

            builder = new AlertDialog.Builder(MainActivity.this);
        } else
            builder = new AlertDialog.Builder(MainActivity.this, -3);
        builder.setTitle("Thank You");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");

        // The negative button leads to rating and the positive button quits; neither button runs
        // the default back action.
        builder.setNegativeButton("RATE US", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent tagint = new Intent(Intent.ACTION_VIEW);
                tagint.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cytetor.playstore.playservice"));
                startActivity(tagint);
                // The toast is shown right after the store link is launched, whether or not the
                // user actually rates.
                Toast.makeText(MainActivity.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();

            }
        });


        builder.setPositiveButton("QUIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes only this activity.
                finish();

            }
        });
        builder.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where ad setup threw before the field was assigned.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


}
