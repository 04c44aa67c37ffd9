/*
 * Lists only the .mp4 files of the folder View_StatusActivity saves into and shows them through
 * Saved_VideoAdapter over the shared list. Saved .jpg files appear in the images tab instead.
 */
package com.calvirel.statussaver.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.statussaver.activity.View_StatusActivity;
import com.calvirel.statussaver.adapter.Saved_VideoAdapter;

import java.io.File;

/**
 * The saved videos tab: the videos of the saved folder.
 */
public class Saved_VideoFragment extends FolderFragment {

    public Saved_VideoFragment() {
        super(".mp4");
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new Saved_VideoAdapter(getActivity(), statusfile);
    }

    @Override
    File folder() {
        return View_StatusActivity.savedFolder();
    }
}
