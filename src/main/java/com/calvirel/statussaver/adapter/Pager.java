/*
 * Supplies the three pages of a tabbed pager through FragmentPagerAdapter: position 0 is
 * StatusFragment, 1 is Saved_ImagesFragment and 2 is Saved_VideoFragment, each built when the
 * adapter first asks for that page.
 */
package com.calvirel.statussaver.adapter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvirel.statussaver.fragment.Saved_ImagesFragment;
import com.calvirel.statussaver.fragment.Saved_VideoFragment;
import com.calvirel.statussaver.fragment.StatusFragment;

public class Pager extends FragmentPagerAdapter {
    private static final String TAG = "Pager";
    private Context mContext;
    int totalTabs;

    public Pager(@NonNull FragmentManager fm, Context context, int totalTabs) {
        super(fm);
        mContext = context;
        this.totalTabs = totalTabs;
    }

    /**
     * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
     * position yet, so every case builds a new instance, and the case order sets the page order.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        Log.e(TAG,"fragment position "+position);
        switch (position) {
            case 0:
                Log.e(TAG,"fragment position "+position+"call");
                return new StatusFragment();
            case 1:
                Log.e(TAG,"fragment position "+position+"call");
                return new Saved_ImagesFragment();
            case 2:
                Log.e(TAG,"fragment position "+position+"call");
                return new Saved_VideoFragment();
            default:
                return null;

        }
    }

    /**
     * Fixed at 3 to match the three cases in getItem, so the pager only requests positions 0 to 2.
     */
    @Override
    public int getCount() {

        return 3;
    }
}
