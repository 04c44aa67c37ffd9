/*
 * Start screen that shows a two-column grid of store listings built from three parallel arrays,
 * opens the main screen from the arrow, and on each creation reschedules a twice-daily broadcast
 * to AlarmReceiver. A launch counter and a rating flag kept in the "MYPREF" preferences decide
 * whether a rating dialog appears. The dialog and a grid tap both send the user to a store page,
 * trying the market scheme first and the web page when no app handles it. The adapter reports taps
 * back through categoryClick, because this activity passes itself as the click interface.
 */
package com.calvirel.statussaver.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.statussaver.R;
import com.calvirel.statussaver.adapter.OurAppAdapter;
import com.calvirel.statussaver.model.OurAppModel;
import com.calvirel.statussaver.notification.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class GetStarted extends AppCompatActivity implements OurAppAdapter.CategoryClickInterface {
    private int count;
    private SharedPreferences.Editor editor;
    OurAppAdapter mAdapter;
    GridLayoutManager manager;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    private SharedPreferences sharedPreferences;
    /**
     * names, packageNames and icons are read by the same index in onCreate, so entry i of each
     * describes one listing. All three hold 16 entries, and a shorter packageNames or icons array
     * would throw ArrayIndexOutOfBoundsException in that loop.
     */
    String[] names = {"Calculator - All in one (Basic, Scientific, GST)", "Life Hacks & Life Facts (2 in 1)", "Trending News", "Wallpapers & Backgrounds (4K & HD)", "Trending Funny Videos", "Tricky Riddles - Test your brain (Puzzles)", "Funny Jokes (English - 20000+ Jokes)", "Funny GIF - Have Fun!", "Music, Ringtones, Videos (500000+)", "News Headlines (1000+ news sources)", "Newly Launched Games", "I am curious - Increase your knowledge", "New Games - App Sales (2 in 1)", "Status Messages (For Whatsapp)", "360 Videos & Photos (VR - Virtual Reality)", "20000+ Best Quotes & Sayings"};
    String[] packageNames = {"com.statussaver.calculatorapp1", "com.statussaver.hackandfact", "com.statussaver.trends", "com.statussaver.wallpaperapp", "com.statussaver.trendingvideos", "com.statussaver.riddles", "com.statussaver.unijokes", "com.statussaver.trendinggif", "com.statussaver.audioblocks", "com.statussaver.trending", "com.statussaver.newlaunchedgames", "com.statussaver.iamcurious", "com.statussaver.freeapps", "com.statussaver.statusmessage", "com.statussaver.vrapp", "com.statussaver.quotesapp"};
    Integer[] icons = {R.drawable.icon_calcicon, R.drawable.icon_lifehack, R.drawable.icon_trendingnews, R.drawable.icon_wallpaper, R.drawable.icon_trendingvideos, R.drawable.icon_riddle, R.drawable.icon_jokes, R.drawable.icon_trendinggif, R.drawable.icon_ringtone, R.drawable.icon_newsss, R.drawable.icon_newgames, R.drawable.icon_curious, R.drawable.icon_sale, R.drawable.icon_status, R.drawable.icon_vr, R.drawable.mynewsplashlogoo};
    private boolean flag = false;
    ArrayList<OurAppModel> ourAppModels = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_get_started);
        findViewById(R.id.nextArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetStarted.this.startActivity(new Intent(GetStarted.this.getApplicationContext(), MainActivity.class));
            }
        });
        // This runs on every creation, so each launch cancels the alarm and sets it again rather
        // than adding another one.
        noti();
        for (int i = 0; i < this.names.length; i++) {
            OurAppModel ourAppModel = new OurAppModel();
            ourAppModel.setImage(this.icons[i]);
            ourAppModel.setLink(this.packageNames[i]);
            ourAppModel.setName(this.names[i]);
            this.ourAppModels.add(ourAppModel);
        }
        this.recyclerView = findViewById(R.id.recycler_view);
        this.mAdapter = new OurAppAdapter(this, this.ourAppModels, this);
        // A span count of 2 lays the listings out two per row, scrolling vertically.
        this.manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.manager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.mAdapter);
        this.sharedPreferences = getSharedPreferences("MYPREF", MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
        // The flag defaults to true, so a user who has never tapped Rate Now stays eligible for
        // the prompt.
        this.flag = this.sharedPreferences.getBoolean("FLAG", true);
        // The count is read before it is incremented, so the first launch sees 0 and the dialog
        // first appears on the third launch, when the stored value is 2. Launches that read 7 or
        // more never match, so they never prompt.
        int launchCount = this.sharedPreferences.getInt("PREF_NOTIFY", 0);
        this.editor.putInt("PREF_NOTIFY", launchCount + 1).apply();
        this.count = launchCount;
        // Ask for a rating on the 2nd, 4th and 6th count until the user has rated
        if (this.flag && (launchCount == 2 || launchCount == 4 || launchCount == 6)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Because the dialog is not cancelable, the back key cannot dismiss it and the user
            // must pick a button.
            builder.setMessage("Give your valuable feedback to us").setCancelable(false).setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    String packageName = GetStarted.this.getPackageName();
                    try {
                        GetStarted.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        GetStarted.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    // Storing false here stops all later prompts. Later leaves the flag true, so
                    // the next matching count asks again.
                    GetStarted.this.editor.putBoolean("FLAG", false).apply();
                }
            }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Schedules an RTC_WAKEUP repeating broadcast to AlarmReceiver that starts at the next 08:00
     * and wakes the device at those wall-clock times.
     */
    private void noti() {
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        // Request code 0 and the same target give the same PendingIntent on every launch, so the
        // cancel below clears the alarm that an earlier onCreate set before it is set again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
        alarm.cancel(pendingIntent);
        Calendar calendar = Calendar.getInstance();
        Calendar calNow = Calendar.getInstance();
        // This gives today at 08:00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // If that time has already passed, the first trigger moves to tomorrow.
        // For example, a launch at 09:30 first fires at 08:00 the next day.
        if (calNow.after(calendar)) {
            Log.e("Hey", "Added a day");
            // Calendar.add with DATE rolls the month and year over, so 31 December moves to 1
            // January.
            calendar.add(Calendar.DATE, 1);
        }
        // The interval is 12 hours, so after the first 08:00 trigger the alarm also fires at 20:00
        // each day.
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
        Log.e("Alarm", "Alarms set for everyday 8:00 am.");
    }

    @Override
    public void categoryClick(OurAppModel ourAppModel) {
        try {
            // The market URI opens the store app's listing for the package. If no installed app
            // handles that scheme, startActivity throws ActivityNotFoundException and the web URL
            // is tried instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ourAppModel.getLink())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ourAppModel.getLink())));
        }
    }
}
