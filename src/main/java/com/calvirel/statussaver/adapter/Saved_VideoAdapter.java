/*
 * Shows saved video files as list cells with a Glide thumbnail and a play icon, and opens
 * View_StatusActivity when a cell is tapped. A tap counter kept in the MYPREF shared preferences
 * decides whether the tap opens the viewer at once or first runs loadInterstitialAd. That method
 * shows a blocking progress dialog, tries a Facebook Audience Network interstitial and falls back
 * to a Google Mobile Ads interstitial. The ad dismiss, close and load-failure callbacks then open
 * the viewer with the same extras the direct path uses.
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

public class Saved_VideoAdapter extends RecyclerView.Adapter<Saved_VideoAdapter.Holder> {
    private static final String TAG = "StatusAdapter";
    Context mContext;
    /**
     * Paths are passed straight to Glide and to the viewer's status_intent extra, and the list
     * size is the item count.
     */
    List<String> statusfile;
    /**
     * These ad objects and the dialog are replaced on each loadInterstitialAd call, and the
     * listeners of that call read them through these fields.
     */
    private InterstitialAd fbInterstitial;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ProgressDialog progressDialog;

    public Saved_VideoAdapter(Context context, List<String> statusfile) {
        mContext = context;
        this.statusfile = statusfile;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.raw_status, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String filePath = statusfile.get(position);
        Log.e(TAG, "onBindViewHolder: file path " + filePath);

        // raw_status contains both an image view and a video thumbnail view. Setting visibility on
        // every bind keeps recycled cells in the video layout.
        holder.img_status.setVisibility(View.GONE);
        holder.vid_status.setVisibility(View.VISIBLE);
        holder.img_vid_icon.setVisibility(View.VISIBLE);
        // Glide decodes a still frame from the local video path for the thumbnail.
        Glide.with(mContext).load(filePath).into(holder.vid_status);
        holder.vid_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the counter is persisted, the one-ad-in-four-taps cycle carries over
                // across adapter instances and app restarts.
                sharedPreferences = mContext.getSharedPreferences("MYPREF", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                // Click counter: an interstitial is shown when it is 0, and it wraps back to 0 on reaching 4
                int index = sharedPreferences.getInt("AD_VIEW_COUNT_VIDEO", 0);
                Log.d(TAG, "onClick  1 = : " + index);

                // Trace from a stored 0: tap 1 stores 1 and loads an ad. Taps 2 and 3 store 2 and
                // 3 and open the viewer. Tap 4 reads 3, counts to 4, wraps to 0 and opens the
                // viewer, so tap 5 loads an ad again.
                if (index == 0) {
                    Log.d(TAG, "onClick  2 = : " + index);
                    index++;
                    // The counter is saved before the ad starts loading, so the next tap opens the
                    // viewer directly whatever the ad outcome.
                    editor.putInt("AD_VIEW_COUNT_VIDEO", index).apply();
                    loadInterstitialAd(filePath);
                } else {
                    Log.d(TAG, "onClick  3 = : " + index);
                    index++;
                    if (index == 4) {
                        Log.d(TAG, "onClick  4 = : " + index);
                        index = 0;
                        editor.putInt("AD_VIEW_COUNT_VIDEO", index).apply();
                        Log.d(TAG, "onClick  5: " + sharedPreferences.getInt("AD_VIEW_COUNT_VIDEO", 0));
                    }
                    // Writes 2, 3 or the wrapped 0. In the wrap case this repeats the write above
                    // with the same value.
                    editor.putInt("AD_VIEW_COUNT_VIDEO", index).apply();
                    // The same three extras are built in three ad callbacks below, so any change
                    // to what the viewer receives must be made in all four places.
                    Intent intent = new Intent(mContext, View_StatusActivity.class);
                    intent.putExtra("status_intent", filePath);
                    intent.putExtra("saved_intent", "Saved intent");
                    intent.putExtra("file_type", "video");

                    mContext.startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return statusfile.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView img_status, vid_status, img_vid_icon;

        public Holder(@NonNull View itemView) {
            super(itemView);

            img_status = itemView.findViewById(R.id.img_status);
            vid_status = itemView.findViewById(R.id.img_status_video);
            img_vid_icon = itemView.findViewById(R.id.img_status_vid_icon);
        }
    }

    /**
     * The Facebook ad is loaded first. Its load shows it, and its dismissal opens the viewer. A
     * Facebook error starts the Google load, whose failure or close opens the viewer.
     */
    private void loadInterstitialAd(final String filePath) {
        progressDialog = new ProgressDialog(mContext);
        // Back cannot close the dialog, so only the ad callbacks below dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading Advertisement");
        progressDialog.show();
        // The Google ad gets its unit id here but is loaded only from the Facebook onError path.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(mContext.getString(R.string.interstitial_ad_id));
        fbInterstitial = new InterstitialAd(mContext, mContext.getString(R.string.fb_interstitial_ad_id));
        fbInterstitial.loadAd();
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed: fb interstitial displayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed: fb interstitial dismissed");
                progressDialog.dismiss();
                Intent intent = new Intent(mContext, View_StatusActivity.class);
                intent.putExtra("status_intent", filePath);
                intent.putExtra("saved_intent", "Saved intent");
                intent.putExtra("file_type", "video");
                mContext.startActivity(intent);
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

                // The dialog closes once the Facebook ad is ready, and the viewer opens later from
                // onInterstitialDismissed.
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
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // The dialog is closed and the viewer opened on a failed load too, so the tap
                // still reaches the file.
                progressDialog.dismiss();
                Intent intent = new Intent(mContext, View_StatusActivity.class);
                intent.putExtra("status_intent", filePath);
                intent.putExtra("saved_intent", "Saved intent");
                intent.putExtra("file_type", "video");
                mContext.startActivity(intent);
                Log.e(TAG, "onAdClosed: google interstitial ad failed");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                progressDialog.dismiss();
                Intent intent = new Intent(mContext, View_StatusActivity.class);
                intent.putExtra("status_intent", filePath);
                intent.putExtra("saved_intent", "Saved intent");
                intent.putExtra("file_type", "video");
                mContext.startActivity(intent);
                Log.e(TAG, "onAdClosed: google interstitial ad closed");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The Google ad is shown only when no Facebook ad has loaded, so the two networks
                // do not both show one.
                if (!fbInterstitial.isAdLoaded()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        progressDialog.dismiss();
                    }
                }
                Log.e(TAG, "onAdLoaded: google interstital ad loaded");
            }
        });
    }
}
