/*
 * Sets up the app process: it runs the package's own Application setup, then configures OneSignal
 * push so that tapping a notification can open PushManager. The opened handler reads a "key"
 * string from the notification's additional data and forwards it as the KEY extra only when it is
 * "0", "1" or "2".
 */
package com.cytetor.playstore.playservice;

import android.content.Intent;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class App extends Application {
    @Override
    public void onCreate() {
        // Runs Application.onCreate, which stores this object as the shared instance returned by
        // getInstance.
        super.onCreate();


        // Notifications that arrive while the app is in the foreground are still shown as
        // notifications, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }

    private class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;

        JSONObject data = result.notification.payload.additionalData;

        if (data != null) {
            String key = data.optString("key", null);
            if (key != null && (key.equals("0") || key.equals("1") || key.equals("2"))) {
                Intent intent = new Intent(App.this, PushManager.class);
                intent.putExtra("KEY", key);
                startActivity(intent);
            }
        }
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
        }
    }
}


    class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;

            JSONObject data = result.notification.payload.additionalData;

            if (data != null) {
                // optString with a null fallback yields null when the payload has no key, so such
                // notifications open nothing here.
                String key = data.optString("key", null);
                if (key != null && (key.equals("0") || key.equals("1") || key.equals("2"))) {
                    Intent intent = new Intent(App.this, PushManager.class);
                    intent.putExtra("KEY", key);
                    // The intent starts from the Application context, which has no activity task
                    // of its own, so Android needs NEW_TASK to launch it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            }
        }

    }
}
