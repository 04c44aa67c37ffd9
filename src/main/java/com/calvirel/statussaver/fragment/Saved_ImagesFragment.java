/*
 * Lists only the .jpg files of the folder View_StatusActivity saves into and shows them through
 * Saved_imagesAdapter over the shared list. A saved .mp4 appears in the videos tab instead.
 */
package com.calvirel.statussaver.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.statussaver.activity.View_StatusActivity;
import com.calvirel.statussaver.adapter.Saved_imagesAdapter;

import java.io.File;

/**
 * The saved images tab: the images of the saved folder.
 */
public class Saved_ImagesFragment extends FolderFragment {

    public Saved_ImagesFragment() {
        super(".jpg");
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new Saved_imagesAdapter(getActivity(), statusfile);
    }

    @Override
    File folder() {
        return View_StatusActivity.savedFolder();
    }
}
