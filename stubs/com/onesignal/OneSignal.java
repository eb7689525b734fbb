// Stand-in for the push service's SDK (no server): it keeps the set-up and hands a tapped notification to the app.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    private static NotificationOpenedHandler openedHandler;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Plays the device's part when the user taps a notification: builds the open result from the
     * notification's additional data and the action type, and hands it to the handler that init()
     * registered. Nothing happens when none is registered.
     */
    public static void notificationTapped(JSONObject additionalData, OSNotificationAction.ActionType actionType) {
        if (openedHandler == null) {
            return;
        }
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = additionalData;
        result.action = new OSNotificationAction();
        result.action.type = actionType;
        openedHandler.notificationOpened(result);
    }

    public static class Builder {
        NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            // No notification is shown here, so the display option has nothing to act on.
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            // No subscription is kept here, so there is nothing to unsubscribe.
            return this;
        }

        /**
         * Only stores the handler. The SDK's init() also registers the device with the push
         * service, using the context given to startInit(), which this stub ignores.
         */
        public void init() {
            openedHandler = handler;
        }
    }
}
