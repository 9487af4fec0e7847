// Stand-in for Google Mobile Ads' wrapper around a native ad listener (z2.m3_2 in the callers).
package z2;

import c2.j_2;

public final class m3_2 {

    final j_2.b_2 listener;

    public m3_2(j_2.b_2 listener) {
        this.listener = listener;
    }
}
