// Stand-in for the push SDK's opened notification (not served here): no push server, so none arrives.
package com.onesignal;

/**
 * Holds no fields, unlike the SDK's class, which carries the notification and the action taken.
 */
public class OSNotificationOpenResult {
}
