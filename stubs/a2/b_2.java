// Stand-in for Google Mobile Ads' AdListener (a2.b_2 in the callers): every callback is empty,
// callers override the ones they need.
package a2;

public class b_2 {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }
}
