/*
 * Only forwards. Every broadcast it gets, whatever the intent holds, becomes an explicit
 * startService call for NotificationService, which builds and posts the notification.
 */
package com.calvirel.statussaver.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily alarm that GetStarted sets and starts NotificationService to post the reminder.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, NotificationService.class));
    }
}
