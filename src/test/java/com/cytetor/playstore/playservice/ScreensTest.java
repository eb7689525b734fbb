/*
 * Robolectric tests of the detail screens for the Play Store, Play services and a set of other
 * apps, plus the help screen's web page. Packages are faked in the shadow package manager before
 * each screen is set up, with fixed version names and times, so every date line has a known text.
 * The helpers compare the label-colon-value lines, the help intent's btn extra and the settings
 * intent for a package. The help test then maps each btn value to the URL the WebView loads.
 */
package com.cytetor.playstore.playservice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.TimeZone;

import static com.cytetor.playstore.playservice.HomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // 1500000000000 ms is Fri, Jul 14, 2017 and 1600000000000 ms is Sun, Sep 13, 2020, in UTC.
    @Before
    public void utc() {
        // Fixing the zone and locale keeps the day and month names the same on any machine. In a
        // zone more than a few hours west of UTC, the first time would print as Thu, Jul 13, 2017.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    /**
     * Called before setupActivity in every test, so the screen finds the package when it is
     * created.
     */
    static void install(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.firstInstallTime = 1500000000000L;
        info.lastUpdateTime = 1600000000000L;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Each line is the label string, a colon with no space, then the value. The two date lines use
     * the fixed install and update times.
     */
    static void assertDetails(Activity screen, String version, int nameId, int installedId, int updatedId) {
        assertEquals(screen.getString(R.string.version_activity_tv) + ":" + version, text(screen, nameId));
        assertEquals(screen.getString(R.string.installed_activity_tv) + ":Fri, Jul 14, 2017", text(screen, installedId));
        assertEquals(screen.getString(R.string.update_activity_tv) + ":Sun, Sep 13, 2020", text(screen, updatedId));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void assertOpensHelp(Activity screen, int id, String btn) {
        Intent help = click(screen, id);
        assertEquals(Main2Activity.class.getName(), help.getComponent().getClassName());
        // The btn extra names which help page Main2Activity opens; see the table in
        // helpScreenLoadsThePageItIsAskedFor.
        assertEquals(btn, help.getStringExtra("btn"));
    }

    static void assertOpensSettings(Activity screen, String packageName) {
        // Both screens use the same row id for the app's system settings page.
        Intent settings = click(screen, R.id.moredetail_pstore_ll);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + packageName), settings.getData());
    }

    @Test
    public void playStoreScreenShowsItsDetailsAndLinks() {
        install("com.android.vending", "38.5.1");
        PStoreActivity screen = Robolectric.setupActivity(PStoreActivity.class);
        assertDetails(screen, "38.5.1", R.id.playstore_name_tv, R.id.playstore_installed_tv, R.id.playstore_lastupdated_tv);
        assertOpensHelp(screen, R.id.help_pstore_ll, "btn3");
        assertOpensSettings(screen, "com.android.vending");
    }

    @Test
    public void playServicesScreenShowsItsDetailsAndLinks() {
        install("com.google.android.gms", "24.1.0");
        PServicesActivity screen = Robolectric.setupActivity(PServicesActivity.class);
        // PServicesActivity reuses the playstore_* text ids for its own package.
        assertDetails(screen, "24.1.0", R.id.playstore_name_tv, R.id.playstore_installed_tv, R.id.playstore_lastupdated_tv);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en"),
                click(screen, R.id.download_pervices_ll).getData());
        assertOpensSettings(screen, "com.google.android.gms");
        assertOpensHelp(screen, R.id.overview_activity_ll, "btn1");
        assertOpensHelp(screen, R.id.releases_notes_playservices_ll, "btn2");
    }

    @Test
    public void detailScreenShowsInstalledPackagesAndLeavesMissingOnesEmpty() {
        install("com.android.vending", "38.5.1");
        install("com.google.android.youtube", "19.2.3");
        ActivityDetail screen = Robolectric.setupActivity(ActivityDetail.class);
        assertDetails(screen, "38.5.1", R.id.playstore_name_tv, R.id.playstore_installed_tv, R.id.playstore_lastupdated_tv);
        assertDetails(screen, "19.2.3", R.id.youTube_name_tv, R.id.youTube_installed_tv, R.id.youTube_lastupdated_tv);
        // Chrome is not installed here, so its version line must show the text null. Its install
        // time must be 0 ms, which formats as Thu, Jan 1, 1970 in UTC.
        assertEquals(screen.getString(R.string.version_activity_tv) + ":null", text(screen, R.id.chrome_name_tv));
        assertEquals(screen.getString(R.string.installed_activity_tv) + ":Thu, Jan 1, 1970", text(screen, R.id.chrome_installed_tv));
    }

    @Test
    public void helpScreenLoadsThePageItIsAskedFor() {
        String[][] pages = {{"btn1", "https://developers.google.com/android/guides/overview"},
                {"btn2", "https://developers.google.com/android/guides/releases"},
                {"btn3", "https://support.google.com/googleplay/?hl=en#topic=3364260"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("btn", page[0]);
            Main2Activity screen = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
            // ShadowWebView records the last URL given to loadUrl, so no page is fetched.
            assertEquals(page[1], shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
