// Stand-in for Google Mobile Ads' AdRequest (a2.d_2 in the callers): built with
// new d_2.a_2().a(); its field a is what the interstitial's load takes.
package a2;

public final class d_2 {

    /** What a request carries to a load; the stand-in needs nothing in it. */
    public static final class Data {
    }

    public final Data a = new Data();

    /** Request builder. */
    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
