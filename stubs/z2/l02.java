// Stand-in for Google Mobile Ads' wrapper around an AdListener (z2.l02 in the callers).
package z2;

import a2.b_2;

public final class l02 {

    final b_2 listener;

    public l02(b_2 listener) {
        this.listener = listener;
    }
}
