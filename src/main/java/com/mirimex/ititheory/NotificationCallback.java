package com.mirimex.ititheory;

import com.onesignal.OneSignal;

/**
 * Adds no members; it gives Dashboard's handler a type in this package that extends OneSignal.k.
 */
public abstract interface NotificationCallback extends OneSignal.k{

}
