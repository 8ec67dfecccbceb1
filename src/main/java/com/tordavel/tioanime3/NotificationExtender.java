/*
 * Handles a received remote notification by wrapping the event's d value in a b2 when present and
 * passing that, or null, back through event.a.
 */
package com.tordavel.tioanime3;

import android.content.Context;

import j.d.b2;
import j.d.c2;
import j.d.n2;
import j.d.q3;

public final class NotificationExtender implements q3.w {

    @Override
    public void remoteNotificationReceived(Context context, n2 event) {
        b2 notification = null;
        c2 osNotification = event != null ? event.d : null;
        if (osNotification != null) {
            notification = new b2(osNotification);
        }
        if (event != null) {
            event.a(notification);
        }
    }
}
