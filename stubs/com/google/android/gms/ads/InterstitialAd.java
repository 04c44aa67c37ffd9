// Stand-in for the Google Mobile Ads SDK, which no registry here serves: not the real SDK.
// It never has an ad: loadAd reports a failure to the listener later, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit ID is ignored here, unlike the SDK, which keeps it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // 3: no ad to fill the request.
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    /**
     * Always false in this stub, whereas the SDK reports true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing in this stub, unlike the SDK.
     */
    public void show() {
    }
}
