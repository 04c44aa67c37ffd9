/*
 * Shows saved image files as list cells loaded by Glide and opens View_StatusActivity when a cell
 * is tapped. A tap counter in the MYPREF shared preferences, kept apart from the video one,
 * decides whether the tap opens the viewer at once or first runs loadInterstitialAd. That method
 * shows a blocking progress dialog, tries a Facebook Audience Network interstitial and falls back
 * to a Google Mobile Ads interstitial. The ad dismiss, close and load-failure callbacks then open
 * the viewer with file_type image.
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

public class Saved_imagesAdapter extends RecyclerView.Adapter<Saved_imagesAdapter.Holder> {
    private static final String TAG = "StatusAdapter";
    Context mContext;
    /**
     * Each path is the Glide source and the viewer's status_intent extra, and the list size is the
     * item count.
     */
    List<String> statusfile;
    /**
     * These are reassigned on every loadInterstitialAd call and shared with that call's listeners
     * through the fields.
     */
    private InterstitialAd fbInterstitial;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ProgressDialog progressDialog;

    public Saved_imagesAdapter(Context context, List<String> statusfile) {
        mContext = context;
        this.statusfile = statusfile;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the inflated cell to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.raw_status, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String filePath = statusfile.get(position);
        Log.e(TAG, "onBindViewHolder: file path " + filePath);

        // The cell layout is shared with the video list. Hiding the thumbnail view and the play
        // icon on each bind keeps recycled cells in the image layout.
        holder.vid_status.setVisibility(View.GONE);
        holder.img_vid_icon.setVisibility(View.GONE);
        Glide.with(mContext).load(filePath).into(holder.img_status);

        holder.img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A persisted counter lets the ad cadence survive app restarts, and the image key
                // keeps image taps from advancing the video count.
                sharedPreferences = mContext.getSharedPreferences("MYPREF", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                // Click counter: an interstitial is shown when it is 0, and it wraps back to 0 on reaching 4
                int index = sharedPreferences.getInt("AD_VIEW_COUNT_IMAGE", 0);
                Log.d(TAG, "onClick  1 = : " + index);

                // Trace from a stored 0: tap 1 stores 1 and loads an ad. Taps 2 and 3 store 2 and
                // 3 and open the viewer. Tap 4 reads 3, reaches 4, resets to 0 and opens the
                // viewer, so tap 5 loads an ad.
                if (index == 0) {
                    Log.d(TAG, "onClick  2 = : " + index);
                    index++;
                    // The counter is stored before the ad flow begins, so the next tap goes
                    // straight to the viewer whatever that flow does.
                    editor.putInt("AD_VIEW_COUNT_IMAGE", index).apply();
                    loadInterstitialAd(filePath);
                } else {
                    Log.d(TAG, "onClick  3 = : " + index);
                    index++;

                    if (index == 4) {
                        Log.d(TAG, "onClick  4 = : " + index);
                        index = 0;
                        editor.putInt("AD_VIEW_COUNT_IMAGE", index).apply();
                        Log.d(TAG, "onClick  5: " + sharedPreferences.getInt("AD_VIEW_COUNT_IMAGE", 0));
                    }
                    // Stores 2, 3 or the reset 0. On the reset path this repeats the earlier write
                    // with the same value.
                    editor.putInt("AD_VIEW_COUNT_IMAGE", index).apply();
                    // These extras are repeated in three ad callbacks below, so all four copies
                    // must change together.
                    Intent intent = new Intent(mContext, View_StatusActivity.class);
                    intent.putExtra("status_intent", filePath);
                    intent.putExtra("saved_intent", "Saved intent");
                    intent.putExtra("file_type", "image");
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
     * The Facebook interstitial is tried first. When it loads it is shown, and its dismissal opens
     * the viewer. A Facebook error hands over to the Google interstitial, whose close or failed
     * load opens the viewer.
     */
    private void loadInterstitialAd(final String filePath) {
        progressDialog = new ProgressDialog(mContext);
        // The dialog cannot be closed by the user, so one of the callbacks below has to dismiss
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading Advertisement");
        progressDialog.show();
        // The Google ad only receives its unit id here, and its load is started solely from the
        // Facebook onError callback.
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
                intent.putExtra("file_type", "image");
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

                // The dialog is removed once the Facebook ad is ready, and the viewer opens after
                // the ad is dismissed.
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

                // Even with no ad, the dialog is closed and the tapped image still opens.
                progressDialog.dismiss();
                Intent intent = new Intent(mContext, View_StatusActivity.class);
                intent.putExtra("status_intent", filePath);
                intent.putExtra("saved_intent", "Saved intent");
                intent.putExtra("file_type", "image");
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
                intent.putExtra("file_type", "image");
                mContext.startActivity(intent);
                Log.e(TAG, "onAdClosed: google interstitial ad closed");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The Google ad is shown only if the Facebook one did not load, which keeps the
                // two networks from both showing an ad.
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
