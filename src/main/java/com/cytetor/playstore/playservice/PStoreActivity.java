/*
 * Does the same for com.android.vending. onCreate reads the package's first-install time, version
 * name and last-update time and shows them in labels. A help row opens Main2Activity with btn set
 * to btn3, and a details row opens the system settings page for that package. It then adds a
 * 50-dp-high Audience Network banner, loads it, and destroys it in onDestroy.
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

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PStoreActivity extends AppCompatActivity {

    LinearLayout helpPstoreLL, moreDetailPStoreLL;
    TextView PStoreNameTv;
    TextView PStoreLastUpdateTv;
    TextView PStoreFirstUpdateTv;
    /**
     * The times stay 0 and the name stays null when the package is not found, so the labels show
     * the epoch date and "null".
     */
    long PStoreLastUpdate;
    long PStoreFirstUpdate;
    String PStoreName;

    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pstore);

        PStoreNameTv = findViewById(R.id.playstore_name_tv);
        moreDetailPStoreLL = findViewById(R.id.moredetail_pstore_ll);
        helpPstoreLL = findViewById(R.id.help_pstore_ll);
        PStoreFirstUpdateTv = findViewById(R.id.playstore_installed_tv);
        PStoreLastUpdateTv = findViewById(R.id.playstore_lastupdated_tv);

        try {
            // These are three lookups of the same package; if the first one throws, none of the
            // fields is assigned.
            PStoreFirstUpdate = getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0).firstInstallTime;
            PStoreName = getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0).versionName;
            PStoreLastUpdate = getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Uses the same pattern and default locale as the services screen.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy");
        Date PlayStoreFirstdt = new Date(PStoreFirstUpdate);
        Date PlayStorelastdt = new Date(PStoreLastUpdate);

        try {
            PStoreNameTv.setText(getString(R.string.version_activity_tv) + ":" + PStoreName);
            PStoreLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + sdf.format(PlayStorelastdt));
            PStoreFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + sdf.format(PlayStoreFirstdt));

        } catch (RuntimeException runtimeExp) {
        }
        helpPstoreLL.setOnClickListener(new HelpClickListener());
        moreDetailPStoreLL.setOnClickListener(new AppDetailsSettingsClickListener());

        showbanner();
    }
    private void showbanner() {
        // The placement id comes from the banner_id2 resource; the view is added to its container
        // before loadAd so the ad fills in place.
        adView = new AdView(this, getString(R.string.banner_id2), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container2);
        adContainer.addView(adView);
        adView.loadAd();
    }
    class HelpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {


                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                intent.putExtra("btn", "btn3");


                startActivity(intent);

            } catch (ActivityNotFoundException a) {
            }
        }
    }

    class AppDetailsSettingsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package: URI selects which app's settings page opens.
            intent.setData(Uri.parse("package:com.android.vending"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException a) {
            } catch (NullPointerException n) {
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is assigned in showbanner at the end of onCreate.
        adView.destroy();
    }
}
