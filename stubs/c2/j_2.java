// Stand-in for Google Mobile Ads' UnifiedNativeAd (c2.j_2 in the callers): the assets a native
// ad offers, and the listener that receives one.
package c2;

import a2.k_2;

public abstract class j_2 {

    /** Receives a loaded native ad. */
    public interface b_2 {
        void onUnifiedNativeAdLoaded(j_2 ad);
    }

    /** Advertiser. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    /** Video controller. */
    public abstract k_2 h();
}
