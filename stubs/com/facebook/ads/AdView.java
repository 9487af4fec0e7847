// Stand-in for Facebook Audience Network's banner AdView: loadAd() answers later on the main
// thread; the banner shows as one plain light-grey strip of the AdSize's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final AdSize size;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.LTGRAY);
                setMinimumHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
                if (listener != null) {
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    /** Drops the listener, so a load still pending reports nothing. */
    public void destroy() {
        listener = null;
    }
}
