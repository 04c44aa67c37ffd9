/*
 * Gives the three tabs one shared flow. A subclass passes its extensions to the constructor and
 * supplies its adapter and folder. onCreateView wraps that adapter in a grid RecyclerView, and
 * each onResume runs loaddata to refill statusfile and notify the adapter. statusfile is the one
 * list both sides share, so the adapter must be built over that very list. loaddata needs the
 * adapter from onCreateView, and the fragment lifecycle runs onCreateView before onResume.
 */
package com.calvirel.statussaver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.statussaver.interfaces.frag_call;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A tab that shows the files of one folder with the given extensions in a two-column grid. It lists
 * the folder again on each resume, so a file saved in the viewer shows when the user comes back.
 */
abstract class FolderFragment extends Fragment implements frag_call {

    private final String[] extensions;
    /**
     * Filled in place and never replaced, so the adapter built over it sees each reload. Assigning
     * a new list would leave the adapter showing the old one.
     */
    List<String> statusfile = new ArrayList<>();
    RecyclerView.Adapter adapter;

    FolderFragment(String... extensions) {
        this.extensions = extensions;
    }

    /** The adapter over statusfile. */
    abstract RecyclerView.Adapter createAdapter();

    abstract File folder();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here, before the first onResume, so loaddata always finds an adapter to notify.
        adapter = createAdapter();
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loaddata();
    }

    /**
     * Lists the folder's files that end with one of the extensions. A folder that does not exist
     * gives an empty list.
     */
    @Override
    public void loaddata() {
        statusfile.clear();
        // listFiles returns no fixed order, so tile positions can differ between runs.
        File[] files = folder().listFiles();
        if (files != null) {
            for (File file : files) {
                for (String extension : extensions) {
                    // Matching is by case-sensitive suffix. With .jpg and .mp4, clip.mp4 is added
                    // once, while .nomedia and a name ending in .JPG are skipped.
                    if (file.getName().endsWith(extension)) {
                        statusfile.add(file.getAbsolutePath());
                    }
                }
            }
        }
        // The whole grid rebinds after each reload, even when nothing changed.
        adapter.notifyDataSetChanged();
    }
}
