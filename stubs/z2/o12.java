// Stand-in for Google Mobile Ads' native AdLoader builder (z2.o12 in the callers): collects the
// listeners; d0() gives what a2.c_2 posts to deliver one ad.
package z2;

import android.os.RemoteException;

public final class o12 {

    private m3_2 adLoaded;
    private l02 adEvents;

    public void a(m3_2 listener) throws RemoteException {
        adLoaded = listener;
    }

    /** Native ad options; the stand-in applies none. */
    public void a(w0_2 options) throws RemoteException {
    }

    public void a(l02 listener) throws RemoteException {
        adEvents = listener;
    }

    /** Builds: the returned Runnable hands over one native ad, then reports it loaded. */
    public Runnable d0() throws RemoteException {
        final m3_2 loaded = adLoaded;
        final l02 events = adEvents;
        return new Runnable() {
            @Override
            public void run() {
                if (loaded != null) {
                    loaded.listener.onUnifiedNativeAdLoaded(new d3_2());
                }
                if (events != null) {
                    events.listener.onAdLoaded();
                }
            }
        };
    }
}
