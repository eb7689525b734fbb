/*
 * Robolectric tests of the push path. A tapped notification reaches the handler the app registered
 * with the OneSignal stub at start-up, and that handler may start PushManager. PushManager in turn
 * may open the home screen. Only known keys lead anywhere; unknown keys and missing data must
 * start nothing.
 */
package com.cytetor.playstore.playservice;

import android.app.Activity;
import android.content.Intent;

import com.onesignal.OSNotificationAction;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void tappedNotificationWithAKnownKeyOpensPushManager() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Relies on the application having called init() while Robolectric started it. With no
        // handler registered, the stub drops the tap and no intent appears.
        OneSignal.notificationTapped(new JSONObject().put("key", "1"), OSNotificationAction.ActionType.Opened);
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(PushManager.class.getName(), push.getComponent().getClassName());
        assertEquals("1", push.getStringExtra("KEY"));
        // The intent is started from the application context, not from an activity, so it needs
        // the new-task flag.
        assertTrue((push.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        OneSignal.notificationTapped(new JSONObject().put("key", "7"), OSNotificationAction.ActionType.Opened);
        OneSignal.notificationTapped(null, OSNotificationAction.ActionType.Opened);
        // Neither key 7 nor null data may queue an intent, so one null read covers both taps.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushManagerOpensHomeForAKnownKeyOnly() {
        Activity known = Robolectric.buildActivity(PushManager.class, new Intent().putExtra("KEY", "2")).setup().get();
        Intent home = shadowOf(known).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("PUSH", 0));
        assertTrue(known.isFinishing());

        // A known key makes PushManager finish after handing off; an unknown key leaves it open
        // and starts nothing.
        Activity unknown = Robolectric.buildActivity(PushManager.class, new Intent().putExtra("KEY", "9")).setup().get();
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertFalse(unknown.isFinishing());
    }
}
