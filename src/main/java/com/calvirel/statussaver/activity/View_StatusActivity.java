/*
 * Opens one file chosen on a tab. The extras give its path, whether it is a video and whether it
 * is already saved, and onCreate uses them to pick the VideoView or Glide into the ImageView and
 * to show or hide the Save button. The static savedFolder is the only place the saved folder is
 * named: save writes into it and the saved tabs read from it, so the two sides stay in step.
 */
package com.calvirel.statussaver.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calvirel.statussaver.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the image or plays the video named by the extras. A status that is not saved yet gets a
 * Save button that copies it into the saved folder.
 */
public class View_StatusActivity extends AppCompatActivity {

    /**
     * Absolute path from the status_intent extra, read once in onCreate. save copies from it, and
     * the button only exists after onCreate, so the path is set before any save.
     */
    String filePath;

    /**
     * The folder that statuses are saved into and the saved tabs list.
     */
    public static File savedFolder() {
        // Resolved against the external storage root on every call. Renaming it moves both where
        // save writes and what the saved tabs list.
        return new File(Environment.getExternalStorageDirectory(), "StatusSaver");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_status);
        filePath = getIntent().getStringExtra("status_intent");
        ImageView imageView = findViewById(R.id.img_view);
        VideoView videoView = findViewById(R.id.video_view);
        // Any value other than exactly video, including a missing extra, takes the image branch.
        // Calling equals on the literal keeps a null extra from throwing.
        if ("video".equals(getIntent().getStringExtra("file_type"))) {
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(filePath);
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(filePath).into(imageView);
        }

        Button save = findViewById(R.id.btn_save);
        // Only the exact text Not Saved intent wires the button. Saved intent or no extra hides
        // it, so a file opened from a saved tab is not offered for saving again.
        if ("Not Saved intent".equals(getIntent().getStringExtra("saved_intent"))) {
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });
        } else {
            save.setVisibility(View.GONE);
        }
    }

    private void save() {
        File source = new File(filePath);
        File folder = savedFolder();
        // The boolean that mkdirs returns is ignored. If the folder cannot be made, opening the
        // output stream throws and the failure toast shows instead.
        folder.mkdirs();
        // The copy keeps the source's name, so a file of that name already in the saved folder is
        // overwritten. Try-with-resources closes both streams, the output first.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1 at the end. For example, a
            // 20000-byte status goes over as 8192, 8192 and 3616 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            Toast.makeText(this, "Status saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Any IOException, such as a source that is gone or a folder that cannot be written,
            // ends here with the failure toast, so no exception leaves the click.
            Toast.makeText(this, "Status not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
