/*
 * IntentService that posts one reminder notification each time it handles an intent.
 * onHandleIntent ignores the intent's action and extras: it picks one of two messages at random,
 * builds a notification that opens GetStarted when tapped, creates the "reminders" channel on
 * Android O and later, and posts the notification under a fixed ID. startActionFoo and
 * startActionBaz only differ in the action string they set, so either one leads to the same
 * notification. The handleAction methods throw and are not called from onHandleIntent.
 */
package com.calvirel.statussaver.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calvirel.statussaver.R;
import com.calvirel.statussaver.activity.GetStarted;

import java.util.Random;

public class NotificationService extends IntentService {

    // TODO: Rename actions, choose action names that describe tasks that this
    // IntentService can perform, e.g. ACTION_FETCH_NEW_ITEMS
    private static final String ACTION_FOO = "com.statussaver.demolocalnotification.action.FOO";
    private static final String ACTION_BAZ = "com.statussaver.demolocalnotification.action.BAZ";

    // TODO: Rename parameters
    private static final String EXTRA_PARAM1 = "com.statussaver.demolocalnotification.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.statussaver.demolocalnotification.extra.PARAM2";

    /**
     * Message pool; onHandleIntent picks one entry at random as the notification text.
     */
    String []text={"Save WhatsApp Status!!","Get New Animal, Memes, Birthday etc.. WhatsApp Stikers!!"};
    Notification notification;
    /**
     * Never changed in this class, so every post uses ID 1 and replaces the previous notification
     * instead of stacking.
     */
    private static int NOTIFICATION_ID = 1;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;

    public NotificationService() {
        super("NotificationService");
    }

    /**
     * Queues an intent carrying ACTION_FOO and two extras; since onHandleIntent reads neither, the
     * result is the same random notification.
     */
    public static void startActionFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionBaz(Context context, String param1, String param2) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Random rand = new Random();
        // nextInt(text.length) returns 0 or 1 for the two-entry array, so each message is equally
        // likely.
        int randIndex = rand.nextInt(text.length);
        String s = text[randIndex];

        Context context = this.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(this,GetStarted.class);
        Bundle bundle = new Bundle();
        //Add your data to bundle
        bundle.putString("test","test");
        //Add the bundle to the intent
        intent1.putExtras(bundle);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts and
        // replaces its extras with the new bundle.
        pendingIntent = PendingIntent.getActivity(context, 0, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Resources r = getResources();

        // Uses the device's default alarm sound rather than the notification sound.
        Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        String CHANNEL_ID = "reminders";
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)

                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.app_logo)
                .setLargeIcon(BitmapFactory.decodeResource(r, R.drawable.app_logo))
                .setTicker("ticker value")
                .setAutoCancel(true)
                .setSound(ringUri)
                .setContentTitle("Stickers - All in 1").
                        setContentText(s)
                .build();
        // Auto-cancel removes the notification after a tap; the lights flag enables the LED values
        // set below.
        notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notification.ledARGB = 0xFFFFA500;
        // One blink cycle lasts 800 ms on plus 1000 ms off, 1800 ms in all.
        notification.ledOnMS = 800; //Set led blink
        notification.ledOffMS = 1000; //Set led blink
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // On Android O and later a notification posted to a channel that does not exist is not
        // shown, so the channel is created before notify; creating it again with the same ID only
        // updates its name and description.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(NOTIFICATION_ID, notification);

        Log.e("notif", "Notifications sent.");


    }

    /**
     * Throws whenever it is called; onHandleIntent never calls it or handleActionBaz.
     */
    private void handleActionFoo(String param1, String param2) {
        // TODO: Handle action Foo
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void handleActionBaz(String param1, String param2) {
        // TODO: Handle action Baz
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
