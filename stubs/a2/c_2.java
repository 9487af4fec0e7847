// Stand-in for Google Mobile Ads' AdLoader (a2.c_2 in the callers): a(request) loads one
// native ad, later on the main thread. The delivery comes from z2.o12.d0().
package a2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class c_2 {

    private final Runnable delivery;

    public c_2(Context context, Runnable delivery) {
        this.delivery = delivery;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
