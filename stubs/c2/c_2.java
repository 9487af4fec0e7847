// Stand-in for Google Mobile Ads' NativeAdOptions (c2.c_2 in the callers): built from
// new c_2.a_2(); the stand-in applies no options.
package c2;

import a2.l_2;

public final class c_2 {

    /** NativeAdOptions builder; e holds the video options. */
    public static final class a_2 {
        public l_2 e;

        public c_2 a() {
            return new c_2();
        }
    }
}
