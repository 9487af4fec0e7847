// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads.AdView): a(request)
// loads; later the banner shows as one plain light-grey strip 50dp high.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a2.d_2;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.LTGRAY);
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
            }
        });
    }
}
