/*
 * Sets up the main screen in onCreate: the content view, a Pager whose page count is the layout's
 * tab count, and two listeners that keep the selected tab and the current page in step in both
 * directions. It then asks for storage permission when it is missing. attachBaseContext runs
 * before onCreate and wraps the context for Calligraphy fonts.
 */
package com.calvirel.statussaver.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calvirel.statussaver.R;
import com.calvirel.statussaver.adapter.Pager;
import com.google.android.material.tabs.TabLayout;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Three tabs over a ViewPager: statuses, saved images, saved videos.
 */
public class MainActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate inflates anything, lets Calligraphy apply fonts to every
        // view of this activity. Wrapping any later would leave the already inflated layout with
        // default fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // The page count comes from the tabs declared in activity_main, so the layout and Pager
        // must agree on how many pages there are; MainActivityTest expects three.
        viewPager.setAdapter(new Pager(getSupportFragmentManager(), this, tabLayout.getTabCount()));
        // The tabs carry their own labels, so they are kept in step with the pages by listeners
        // instead of setupWithViewPager, which would take the labels from Pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // Both permissions are asked for together when either one is missing. This class never
        // reads the request code 1. The folder tabs list their folders again on each resume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
