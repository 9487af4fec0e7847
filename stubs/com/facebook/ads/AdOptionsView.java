// Stand-in for Facebook Audience Network's AdOptionsView: a plain empty view; the stand-in ad
// has no ad choices.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
