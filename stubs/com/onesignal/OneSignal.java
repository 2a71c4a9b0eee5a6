// Stand-in for the push SDK (not served here). There is no push server: starting keeps the handler
// for opened notifications, and nothing ever arrives to hand to it.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    static k notificationOpenedHandler;

    /** Handler for an opened notification. */
    public interface k {
        void a(al notification);
    }

    public static Builder b(Context context) {
        return new Builder();
    }

    public static class Builder {

        private k handler;

        public Builder a(k handler) {
            this.handler = handler;
            return this;
        }

        public void a() {
            notificationOpenedHandler = handler;
        }
    }
}
