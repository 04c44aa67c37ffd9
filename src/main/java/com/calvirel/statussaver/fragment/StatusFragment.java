/*
 * Lists both the .jpg and the .mp4 files of the statuses folder through StatusAdapter, so one grid
 * mixes images and videos.
 */
package com.calvirel.statussaver.fragment;

import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.statussaver.adapter.StatusAdapter;

import java.io.File;

/**
 * The statuses tab: the images and videos of the statuses folder.
 */
public class StatusFragment extends FolderFragment {

    public StatusFragment() {
        super(".jpg", ".mp4");
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new StatusAdapter(getActivity(), statusfile);
    }

    @Override
    File folder() {
        // Resolved against the external storage root on each load. When the folder is absent, the
        // tab is simply empty.
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }
}
