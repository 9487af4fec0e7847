// Stand-in for Google Mobile Ads' InterstitialAd (a2.h_2 in the callers): field a loads
// (a.a(request)) and shows (a.b()); both answer later on the main thread.
package a2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class h_2 {

    /** The interstitial itself: a(request) loads, b() shows. */
    public static final class Ad {
        private b_2 listener;

        /** Loads: later reports onAdLoaded to the listener set by then. */
        public void a(d_2.Data request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }

        /** Shows: later reports the ad opened, then closed as when the user closes it. */
        public void b() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdOpened();
                        listener.onAdClosed();
                    }
                }
            });
        }
    }

    public final Ad a = new Ad();

    public h_2(Context context) {
    }

    /** Sets the ad unit id; the stand-in serves no real ads, so it is not kept. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }
}
