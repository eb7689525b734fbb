/*
 * Robolectric tests of the home screen: the Play services install label, the launch counter in
 * shared preferences, the rows that open other screens, the outside links and the quit dialog on
 * back. Each click is checked through the intent it queues on the activity's shadow, read back in
 * click order. Package presence is faked by installing a PackageInfo into the shadow package
 * manager before the activity is set up.
 */
package com.cytetor.playstore.playservice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Performs the click, then pops the next intent the activity started, or null if none is
     * queued. Reading one intent per click keeps later clicks from seeing earlier intents.
     */
    static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tellsWhetherPlayServicesIsInstalledAndCountsLaunches() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertEquals(first.getString(R.string.play_ser_no), ((TextView) first.findViewById(R.id.installed_tv)).getText());

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(first.getPackageManager()).installPackage(gms);
        // A new activity is set up so the label is read again after the install.
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertEquals(second.getString(R.string.play_ser_yes), ((TextView) second.findViewById(R.id.installed_tv)).getText());
        // Shared preferences survive between the two activities in this test, and the count must
        // be 3 after both launches. Robolectric starts each test with empty preferences.
        assertEquals(3, second.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("counter_check", 0));
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertEquals(PStoreActivity.class.getName(), click(home, R.id.play_store_activity_main_ll).getComponent().getClassName());
        assertEquals(ActivityDetail.class.getName(), click(home, R.id.more_detaile_activity_main_ll).getComponent().getClassName());
        Intent services = click(home, R.id.play_services_activity_main_ll);
        assertEquals(PServicesActivity.class.getName(), services.getComponent().getClassName());
        // The services row must also carry FLAG_ACTIVITY_NEW_TASK; the flags of the other two rows
        // are not checked.
        assertTrue((services.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherOptionOpensTheSettingsWay() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Intent other = click(home, R.id.Otheroption);
        assertEquals(othermethod.class.getName(), other.getComponent().getClassName());
        assertTrue((other.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The activity is built from the clicked intent itself, so it starts the way the click
        // would start it.
        othermethod screen = Robolectric.buildActivity(othermethod.class, other).setup().get();
        // The first child of the content frame is the layout's root, which must be a TextView
        // holding other_method_text.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.other_method_text), text.getText());
    }

    @Test
    public void linksOpenTheirAddresses() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // ids and urls are parallel arrays: clicking ids[i] must open urls[i] with ACTION_VIEW, so
        // a new link goes into both arrays at the same index.
        int[] ids = {R.id.rate_us_activity_main_ll, R.id.play_services_activity_main_ll1, R.id.hdvideoplayer,
                R.id.piano, R.id.truthanddare, R.id.dpandstatus, R.id.cutecouple, R.id.txtMoreApps};
        String[] urls = {"https://play.google.com/store/apps/details?id=com.cytetor.playstore.playservice",
                "https://play.google.com/store/apps/details?id=com.play.service.info",
                "https://play.google.com/store/apps/details?id=com.hd.mx.video.player",
                "http://bit.ly/2WppPPZ", "http://bit.ly/2I7e8Ub", "http://bit.ly/2HDZWTQ", "http://bit.ly/2IhMIeq",
                "https://play.google.com/store/apps/developer?id=Sample+Developer"};
        for (int i = 0; i < ids.length; i++) {
            Intent link = click(home, ids[i]);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(Uri.parse(urls[i]), link.getData());
        }
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You", shadowOf(dialog).getTitle());

        // The negative button leads to the rate-us page and must leave the home screen open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs any click work posted to the main looper before the started intent and the
        // finishing state are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.cytetor.playstore.playservice"),
                shadowOf(home).getNextStartedActivity().getData());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A second back press shows a new dialog, so the latest one is fetched again. Its positive
        // button must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
