// Stand-in for Google Mobile Ads' UnifiedNativeAd implementation (z2.d3_2 in the callers):
// empty texts, one plain image in b, no icon, price, store, rating, advertiser or video.
package z2;

import java.util.Collections;
import java.util.List;

import a2.k_2;
import c2.j_2;

public final class d3_2 extends j_2 {

    /** Images; element 0 is the main image. */
    public final List<g1_2> b = Collections.singletonList(new g1_2());

    /** Icon: none. */
    public final g1_2 c = null;

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return "";
    }

    @Override
    public String c() {
        return "";
    }

    @Override
    public String d() {
        return "";
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public k_2 h() {
        return new k_2();
    }
}
