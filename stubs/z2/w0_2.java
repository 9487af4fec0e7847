// Stand-in for Google Mobile Ads' wrapper around NativeAdOptions (z2.w0_2 in the callers);
// the stand-in applies no options.
package z2;

import c2.c_2;

public final class w0_2 {

    public w0_2(c_2 options) {
    }
}
