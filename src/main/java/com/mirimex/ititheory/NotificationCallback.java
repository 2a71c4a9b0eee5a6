package com.mirimex.ititheory;

import com.onesignal.OneSignal;

/**
 * Adds no members; it gives Dashboard's handler a type in this package that extends
 * OneSignal.NotificationOpenedHandler.
 */
public interface NotificationCallback extends OneSignal.NotificationOpenedHandler {

}
