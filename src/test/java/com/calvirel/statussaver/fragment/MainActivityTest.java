/*
 * Builds MainActivity under Robolectric with files written into external storage beforehand, then
 * checks the tabs and what a tile tap starts. The static helpers are shared with
 * View_StatusActivityTest. write makes a file whose bytes are its own name. start builds the
 * activity and consumes the permission request it launches. tab selects a tab and finds its
 * fragment, tap clicks a tile's view and reads the next started activity, and assertViewer checks
 * the viewer's component and its three extras. Files must be written before start, because listing
 * happens on resume.
 */
package com.calvirel.statussaver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvirel.statussaver.R;
import com.calvirel.statussaver.activity.MainActivity;
import com.calvirel.statussaver.activity.View_StatusActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static File statuses() {
        // The same path StatusFragment lists, so files written here show in the statuses tab.
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    static File write(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content equals the name, giving each file distinct bytes for the copy check in
            // View_StatusActivityTest.
            out.write(name.getBytes());
        }
        return file;
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // In Robolectric, requestPermissions shows up as a started activity with this action.
        // Taking it off the queue here means later reads see only what a tap starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        return controller;
    }

    /** Shows the tab and returns its fragment. */
    static <T extends Fragment> T tab(MainActivity activity, int position, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Idling lets the pager attach the selected page's fragment before the fragments are
        // searched. The first fragment of the requested type wins.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the view of the file's tile and returns the activity started before the looper runs. */
    static Intent tap(MainActivity activity, Fragment fragment, List<String> files, File file, int view) {
        RecyclerView grid = (RecyclerView) fragment.getView();
        // Listing order is not fixed, so the tile is found by the file's index in the fragment's
        // list rather than by a fixed position. A file missing from the list gives -1, for which
        // no holder is found.
        grid.findViewHolderForAdapterPosition(files.indexOf(file.getAbsolutePath())).itemView.findViewById(view).performClick();
        // Read before the looper runs, so null here means the start was deferred to posted work.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertViewer(Intent intent, File file, String saved, String type) {
        assertEquals(View_StatusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("status_intent"));
        assertEquals(saved, intent.getStringExtra("saved_intent"));
        assertEquals(type, intent.getStringExtra("file_type"));
    }

    @Test
    public void tabsFollowThePagerAndTheStatusesTabListsItsMedia() throws IOException {
        File one = write(statuses(), "one.jpg");
        File two = write(statuses(), "two.jpg");
        File clip = write(statuses(), "clip.mp4");
        // .nomedia matches neither extension and must not be listed.
        write(statuses(), ".nomedia");
        MainActivity activity = start().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Saved Videos", tabs.getTabAt(2).getText().toString());

        StatusFragment statuses = tab(activity, 0, StatusFragment.class);
        // Compared as sets, since listing order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(one.getAbsolutePath(), two.getAbsolutePath(), clip.getAbsolutePath())),
                new HashSet<>(statuses.statusfile));
        assertEquals(3, ((RecyclerView) statuses.getView()).getAdapter().getItemCount());

        // Each direction exercises one of the two listeners MainActivity adds.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void firstOfEveryFourTapsGoesThroughTheAd() throws IOException {
        File image = write(statuses(), "one.jpg");
        File clip = write(statuses(), "clip.mp4");
        MainActivity activity = start().get();
        StatusFragment statuses = tab(activity, 0, StatusFragment.class);

        // Tap 4 opens the video through its video view, and the other taps open the image. Taps 1
        // and 5, the first of each group of four, start the viewer only after the main looper
        // runs, while taps 2 to 4 start it at once.
        for (int tap = 1; tap <= 5; tap++) {
            boolean video = tap == 4;
            File file = video ? clip : image;
            Intent intent = tap(activity, statuses, statuses.statusfile, file, video ? R.id.img_status_video : R.id.img_status);
            if (tap == 1 || tap == 5) {
                assertNull("tap " + tap + " waits for the ad", intent);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            assertViewer(intent, file, "Not Saved intent", video ? "video" : "image");
        }
    }

    @Test
    public void aTileThatShowedAVideoShowsAnImageWhenRebound() throws IOException {
        File clip = write(statuses(), "clip.mp4");
        ActivityController<MainActivity> controller = start();
        StatusFragment statuses = tab(controller.get(), 0, StatusFragment.class);
        // The grid first binds position 0 as a video. Swapping the file and then pausing and
        // resuming reloads the list, so position 0 is bound again as an image and both
        // visibilities must flip back.
        clip.delete();
        write(statuses(), "one.jpg");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View tile = ((RecyclerView) statuses.getView()).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, tile.findViewById(R.id.img_status).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.img_status_video).getVisibility());
    }

    @Test
    public void savedTabsListTheSavedFilesAndOpenThemAsSaved() throws IOException {
        File image = write(View_StatusActivity.savedFolder(), "kept.jpg");
        File clip = write(View_StatusActivity.savedFolder(), "kept.mp4");
        MainActivity activity = start().get();
        // With no statuses folder, listFiles gives null and the tab stays empty.
        assertTrue("no statuses folder, no statuses", tab(activity, 0, StatusFragment.class).statusfile.isEmpty());

        Saved_ImagesFragment images = tab(activity, 1, Saved_ImagesFragment.class);
        assertEquals(Arrays.asList(image.getAbsolutePath()), images.statusfile);
        // Saved tiles start nothing until the looper runs, so the tap returns null and the viewer
        // only appears after idling.
        assertNull(tap(activity, images, images.statusfile, image, R.id.img_status));
        shadowOf(Looper.getMainLooper()).idle();
        assertViewer(shadowOf(activity).getNextStartedActivity(), image, "Saved intent", "image");

        Saved_VideoFragment videos = tab(activity, 2, Saved_VideoFragment.class);
        assertEquals(Arrays.asList(clip.getAbsolutePath()), videos.statusfile);
        assertNull(tap(activity, videos, videos.statusfile, clip, R.id.img_status_video));
        shadowOf(Looper.getMainLooper()).idle();
        assertViewer(shadowOf(activity).getNextStartedActivity(), clip, "Saved intent", "video");
    }
}
