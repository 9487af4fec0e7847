// Stand-in for Google Mobile Ads' VideoController (a2.k_2 in the callers): the stand-in ads
// never have video.
package a2;

public final class k_2 {

    /** Video lifecycle callbacks. */
    public static class a_2 {
        public void onVideoEnd() {
        }
    }

    /** Sets the callbacks; with no video they are never called. */
    public void a(a_2 callbacks) {
    }

    /** Whether the ad has video: never. */
    public boolean a() {
        return false;
    }
}
