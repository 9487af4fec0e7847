// Stand-in for Google Mobile Ads' entry point that starts a native ad loader builder
// (z2.h12 in the callers): h12.j.b.a(context, adUnitId, new f9()).
package z2;

import android.content.Context;

public final class h12 {

    public static final h12 j = new h12();

    /** Makes native ad loader builders. */
    public static final class Builders {
        public o12 a(Context context, String adUnitId, f9 unused) {
            return new o12();
        }
    }

    public final Builders b = new Builders();
}
