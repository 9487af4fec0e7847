// Stand-in for Facebook Audience Network's NativeAd: loadAd() answers later on the main thread;
// the ad has empty texts, no call to action, and media of one plain light-grey colour.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /** Drops the listener, so a load still pending reports nothing. */
    public void destroy() {
        listener = null;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    /** Fills the media view with one plain light-grey colour; tracks no clicks. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
        mediaView.setBackgroundColor(Color.LTGRAY);
    }
}
