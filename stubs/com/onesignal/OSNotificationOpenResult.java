// Stand-in for the push service's SDK (no server): it keeps the set-up and hands a tapped notification to the app.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
