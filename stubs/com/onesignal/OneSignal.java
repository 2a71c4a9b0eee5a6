// Stand-in for the push SDK (not served here). There is no push server: starting keeps the handler
// for opened notifications, and nothing ever arrives to hand to it.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult notification);
    }

    /**
     * Ignores the context, unlike the SDK, which uses it to set itself up.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            notificationOpenedHandler = handler;
        }
    }
}
