/*
 * Binds a list of status file paths to grid rows, showing each path as a still image or as a video
 * thumbnail with a play icon overlay. A tap on either view reads a click counter stored in the
 * "MYPREF" preferences, which decides whether to open View_StatusActivity at once or to go through
 * loadInterstitialAd first. loadInterstitialAd tries a Facebook interstitial, falls back to AdMob
 * when Facebook reports an error, and opens the viewer when the ad is closed or AdMob fails. The
 * ad objects and progress dialog are fields, so their callbacks act on whatever the latest load
 * assigned.
 */
package com.calvirel.statussaver.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.calvirel.statussaver.R;
import com.calvirel.statussaver.activity.View_StatusActivity;

import java.util.List;

/**
 * The constructor stores the caller's list reference, so later changes to that list appear only
 * after the caller notifies the adapter.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.Holder> {



    Context mContext;
    List<String> statusfile;

    /**
     * Reassigned on each call to loadInterstitialAd and read by its callbacks, so they always
     * refer to the most recent ad request.
     */
    private InterstitialAd fbInterstitial;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private ProgressDialog progressDialog;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private static final String TAG = "StatusAdapter";

    public StatusAdapter(Context mContext, List<String> statusfile) {
        this.mContext = mContext;
        this.statusfile = statusfile;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.raw_status, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Declared final so both click listeners below can capture the path of this row.
        final String filePath = statusfile.get(position);

        Log.e(TAG, "onBindViewHolder: file path " + filePath);
        // A substring test: any path containing ".jpg" anywhere is an image, and every other path,
        // whatever its extension, is handled as a video.
        if (filePath.contains(".jpg")) {
            holder.img_status.setVisibility(View.VISIBLE);
            holder.vid_status.setVisibility(View.GONE);
            holder.img_vid_icon.setVisibility(View.GONE);
            Glide.with(mContext).load(filePath).into(holder.img_status);
        } else {
            holder.img_status.setVisibility(View.GONE);
            holder.vid_status.setVisibility(View.VISIBLE);
            holder.img_vid_icon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(filePath).into(holder.vid_status);
        }

        holder.img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counter cycles 0→1→2→3→0: stored 0 shows an ad and stores 1; stored 1 and 2
                // become 2 and 3 and open directly; stored 3 becomes 4, which is reset to 0 and
                // opens directly. So the first tap and every fourth tap after it go through an ad.
                sharedPreferences = mContext.getSharedPreferences("MYPREF", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                int adCount = sharedPreferences.getInt("AD_VIEW_COUNT", 0);
                Log.d(TAG, "onClick  1 = : " + adCount);
                if (adCount == 0) {
                    Log.d(TAG, "onClick  2 = : " + adCount);
                    adCount++;
                    editor.putInt("AD_VIEW_COUNT", adCount).apply();
                    loadInterstitialAd(filePath,"image");
                } else {
                        Log.d(TAG, "onClick  3 = : " + adCount);
                    adCount++;
                    if(adCount == 4) {
                        Log.d(TAG, "onClick  4 = : " + adCount);
                        editor.putInt("AD_VIEW_COUNT", 0).apply();
                        Log.d(TAG, "onClick  5: " + sharedPreferences.getInt("AD_VIEW_COUNT", 0));
                        adCount = 0;
                    }
                    editor.putInt("AD_VIEW_COUNT", adCount).apply();
                    // These three extras are the ones every path in this class sends to
                    // View_StatusActivity: the path, the fixed "Not Saved intent" marker and the
                    // file type.
                    Intent i = new Intent(mContext, View_StatusActivity.class);
                    i.putExtra("status_intent", filePath);
                    i.putExtra("saved_intent", "Not Saved intent");
                    i.putExtra("file_type","image");
                    mContext.startActivity(i);
                }
            }
        });

        // Same counter cycle as the image listener, but passes "video" as the file type.
        holder.vid_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedPreferences = mContext.getSharedPreferences("MYPREF", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                int adCount = sharedPreferences.getInt("AD_VIEW_COUNT", 0);
                if (adCount == 0) {
                    adCount++;
                    editor.putInt("AD_VIEW_COUNT", adCount).apply();
                    loadInterstitialAd(filePath, "video");
                } else {
                    adCount++;
                    if (adCount == 4) {
                        editor.putInt("AD_VIEW_COUNT", 0).apply();
                        adCount = 0;
                    }
                    editor.putInt("AD_VIEW_COUNT", adCount).apply();

                    Intent i = new Intent(mContext, View_StatusActivity.class);
                    i.putExtra("status_intent", filePath);
                    i.putExtra("saved_intent", "Not Saved intent");
                    i.putExtra("file_type", "video");
                    mContext.startActivity(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // Row count follows the list size directly; an empty list shows no rows.
        return statusfile.size();
    }

    /**
     * Holds the three image views from raw_status; onBindViewHolder toggles which are visible for
     * each row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView img_status;
        ImageView vid_status,img_vid_icon;



        public Holder(@NonNull View itemView) {
            super(itemView);

            img_status = itemView.findViewById(R.id.img_status);
            vid_status = itemView.findViewById(R.id.img_status_video);
            img_vid_icon = itemView.findViewById(R.id.img_status_vid_icon);


        }
    }

    // Load a Facebook interstitial ad, falling back to AdMob on error, then open the status
    private void loadInterstitialAd(final String filePath,final String fileType) {

        // Not cancelable, so the user waits until an ad callback dismisses it; on the Facebook
        // path that happens in onAdLoaded or onInterstitialDismissed.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading Advertisement");
        progressDialog.show();

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(mContext.getString(R.string.interstitial_ad_id));

        // The AdMob object is only set up here; it is loaded only if the Facebook ad reports an
        // error.
        fbInterstitial = new InterstitialAd(mContext, mContext.getString(R.string.fb_interstitial_ad_id));
        fbInterstitial.loadAd();
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "onInterstitialDisplayed: fb interstitial displayed");
            }

            // The viewer opens only after the user closes the Facebook ad, not when the ad is
            // shown.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed: fb interstitial dismissed");
                progressDialog.dismiss();
                Intent i = new Intent(mContext, View_StatusActivity.class);
                i.putExtra("status_intent", filePath);
                i.putExtra("saved_intent", "Not Saved intent");
                i.putExtra("file_type",fileType);
                mContext.startActivity(i);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onInterstitialDisplayed: fb interstitial error loading");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed: fb interstitial loaded");
                progressDialog.dismiss();
                fbInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                    Log.e(TAG, "onAdClicked: fb interstial clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "onLoggingImpression: fb interstitial logging impression");
            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                progressDialog.dismiss();
                Intent intent = new Intent(mContext, View_StatusActivity.class);
                intent.putExtra("status_intent", filePath);
                intent.putExtra("saved_intent", "Not Saved intent");
                intent.putExtra("file_type",fileType);
                mContext.startActivity(intent);
                Log.e(TAG, "onAdClosed: google interstitial ad failed");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                progressDialog.dismiss();
                Intent intent = new Intent(mContext, View_StatusActivity.class);
                intent.putExtra("status_intent", filePath);
                intent.putExtra("saved_intent", "Not Saved intent");
                intent.putExtra("file_type",fileType);
                mContext.startActivity(intent);
                Log.e(TAG, "onAdClosed: google interstitial ad closed");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows AdMob only when the Facebook ad is not loaded, so the two networks are not
                // both shown for one tap.
                if (!fbInterstitial.isAdLoaded() && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    progressDialog.dismiss();
                }
                Log.e(TAG, "onAdLoaded: google interstital ad loaded");
            }
        });

    }
}
