/*
 * Follows a file from the statuses tab into View_StatusActivity and back to the saved tabs,
 * reusing MainActivityTest's static helpers. The first test takes the viewer intent a real tap
 * produces, saves through the button, and checks the copied bytes, the toast, and when the saved
 * images tab sees the copy. The second hand-builds the intent a saved video tile sends and checks
 * what the viewer shows.
 */
package com.calvirel.statussaver.fragment;

import static com.calvirel.statussaver.fragment.MainActivityTest.start;
import static com.calvirel.statussaver.fragment.MainActivityTest.statuses;
import static com.calvirel.statussaver.fragment.MainActivityTest.tab;
import static com.calvirel.statussaver.fragment.MainActivityTest.tap;
import static com.calvirel.statussaver.fragment.MainActivityTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.calvirel.statussaver.R;
import com.calvirel.statussaver.activity.MainActivity;
import com.calvirel.statussaver.activity.View_StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class View_StatusActivityTest {

    @Test
    public void savingAStatusCopiesItIntoTheSavedImagesTab() throws IOException {
        File image = write(statuses(), "one.jpg");
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        StatusFragment status = tab(main, 0, StatusFragment.class);
        tap(main, status, status.statusfile, image, R.id.img_status);
        // The image tile's tap is deferred, so the looper runs before the viewer intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();

        // The viewer is built from the exact intent the tap produced, extras included.
        View_StatusActivity viewer = Robolectric.buildActivity(View_StatusActivity.class, open).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.video_view).getVisibility());
        viewer.findViewById(R.id.btn_save).performClick();
        File saved = new File(View_StatusActivity.savedFolder(), "one.jpg");
        // The bytes must match exactly, which is a real check because write stores each file's
        // name as its content.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());

        Saved_ImagesFragment images = tab(main, 1, Saved_ImagesFragment.class);
        // The saved tab's list was read before the save, and selecting the tab does not reload it,
        // so the list is still empty. Only the pause and resume below run loaddata again.
        assertEquals(0, images.statusfile.size());
        controller.pause().resume();
        assertEquals(Arrays.asList(saved.getAbsolutePath()), images.statusfile);
    }

    @Test
    public void aSavedVideoPlaysWithoutASaveButton() throws IOException {
        File clip = write(View_StatusActivity.savedFolder(), "kept.mp4");
        // The same extras the saved videos tab sends, as assertViewer checks in MainActivityTest.
        Intent open = new Intent().putExtra("status_intent", clip.getAbsolutePath())
                .putExtra("saved_intent", "Saved intent").putExtra("file_type", "video");
        View_StatusActivity viewer = Robolectric.buildActivity(View_StatusActivity.class, open).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.img_view).getVisibility());
        // The path reached the VideoView unchanged.
        assertEquals(clip.getAbsolutePath(), shadowOf((VideoView) viewer.findViewById(R.id.video_view)).getVideoPath());
    }
}
