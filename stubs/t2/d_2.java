// Stand-in for Google Mobile Ads' internal logger (t2.d_2 in the callers).
package t2;

import android.util.Log;

public final class d_2 {

    private static final String TAG = "Ads";

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
