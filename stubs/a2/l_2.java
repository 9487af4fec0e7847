// Stand-in for Google Mobile Ads' VideoOptions (a2.l_2 in the callers): built from
// new l_2.a_2(); the stand-in has no video, so it holds nothing.
package a2;

public final class l_2 {

    /** VideoOptions builder. */
    public static final class a_2 {
    }

    /** The callers pass null as the second argument. */
    public l_2(a_2 builder, Object unused) {
    }
}
