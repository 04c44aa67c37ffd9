/*
 * Drives GetStarted under Robolectric. The start helper builds and shows the activity, then runs
 * the main looper so posted work is done before any check. The tests cover the promoted-app grid
 * and its store links, the next arrow, the rating prompt counted over launches, and the repeating
 * alarm that leads through AlarmReceiver and NotificationService to a posted notification. Started
 * activities and services are read from Robolectric's queues, and each read removes the entry it
 * returns.
 */
package com.calvirel.statussaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.statussaver.R;
import com.calvirel.statussaver.notification.AlarmReceiver;
import com.calvirel.statussaver.notification.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class GetStartedTest {

    /**
     * setup runs create, start and resume and makes the window visible. Idling afterwards runs
     * whatever GetStarted posted during start-up before the test looks.
     */
    private GetStarted start() {
        GetStarted activity = Robolectric.buildActivity(GetStarted.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridShowsTheSixteenAppsAndATapOpensTheStorePage() {
        GetStarted activity = start();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(16, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only returns holders that are laid out, so this relies
        // on the third tile being on screen after setup.
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(2);
        assertEquals("Trending News", ((TextView) tile.itemView.findViewById(R.id.app_name)).getText().toString());

        // The tap goes through OurAppAdapter's click interface. The test expects GetStarted to
        // answer with an ACTION_VIEW on the market scheme for that app's package.
        tile.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.statussaver.trends", intent.getDataString());
    }

    @Test
    public void withoutAStoreAppTheTapOpensTheWebPage() {
        GetStarted activity = start();
        // Only the web page gets a resolving activity. With checkActivities on, Robolectric throws
        // ActivityNotFoundException for an intent nothing resolves, so the market intent fails and
        // the test expects the tap to fall back to this page.
        String page = "https://play.google.com/store/apps/details?id=com.statussaver.trends";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nextArrowOpensMainActivity() {
        GetStarted activity = start();
        activity.findViewById(R.id.nextArrow).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingPromptComesOnTheThirdAndFifthStartUntilRated() {
        // Shared preferences persist across the activities built within one test, so each start
        // counts as the next launch. Launch 3 is declined and launch 5 is rated, and the launches
        // after 5 check that no prompt follows the rating.
        for (int launch = 1; launch <= 7; launch++) {
            GetStarted activity = start();
            // The showing check and the reset at the end of each prompted launch keep this check
            // about the current launch's dialog only.
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean prompt = launch == 3 || launch == 5;
            assertEquals("launch " + launch, prompt, dialog != null && dialog.isShowing());
            if (!prompt) {
                continue;
            }
            assertEquals("Give your valuable feedback to us", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Launch 3 presses the negative button and launch 5 the positive one.
            boolean rate = launch == 5;
            ((AlertDialog) dialog).getButton(rate ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // FLAG in MYPREF, read with true as the default, must still be true after declining
            // and false after rating.
            assertEquals(!rate, activity.getSharedPreferences("MYPREF", 0).getBoolean("FLAG", true));
            Intent store = shadowOf(activity).getNextStartedActivity();
            // Rating opens this app's own market page. Declining starts no activity, so the queue
            // gives null.
            assertEquals(rate ? "market://details?id=com.calvirel.statussaver" : null, store == null ? null : store.getDataString());
            ShadowDialog.reset();
        }
    }

    @Test
    public void dailyAlarmPostsAReminderThatOpensGetStarted() {
        GetStarted activity = start();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // peekNextScheduledAlarm leaves the alarm scheduled. The test expects a repeat every 12
        // hours, which is 43200000 ms, with the first firing at the next 08:00.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(12 * 60 * 60 * 1000L, alarm.getIntervalMs());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, trigger.get(Calendar.MINUTE));
        // A gap between 0 and one day proves the first trigger is the coming 08:00 rather than one
        // already past. At 09:30, for example, it must be tomorrow's, 22.5 hours ahead.
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 24 * 60 * 60 * 1000L);

        // Firing sends the broadcast to AlarmReceiver. After idling, its startService call sits in
        // the application's started-service queue.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run services by itself, so the service is built from the captured
        // intent and handleIntent runs its work synchronously.
        Robolectric.buildIntentService(NotificationService.class, started).create().handleIntent();

        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The text is one of two messages, so the test accepts either.
        assertTrue(Arrays.asList("Save WhatsApp Status!!", "Get New Animal, Memes, Birthday etc.. WhatsApp Stikers!!")
                .contains(notification.extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(GetStarted.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The notification must use the app's own channel, the first one created, rather than the
        // fallback default channel.
        assertNotEquals(NotificationChannel.DEFAULT_CHANNEL_ID, notification.getChannelId());
        assertEquals(manager.getNotificationChannels().get(0).getId(), notification.getChannelId());

        // The two helper starters each queue one start of NotificationService, which the loop
        // below drains.
        NotificationService.startActionFoo(activity, "a", "b");
        NotificationService.startActionBaz(activity, "a", "b");
        for (int i = 0; i < 2; i++) {
            assertEquals(NotificationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        }
    }
}
