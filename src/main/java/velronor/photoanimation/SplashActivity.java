/*
 * Holds the splash screen for 6 s, then shows a loading dialog and, if a network is up, loads an
 * interstitial through LoadAdmobInter. The loader hides when the ad loads or fails, and a closed
 * or failed ad leads to goNextForAds, which opens MainActivity. Offline, the loader hides after 1
 * s and navigation follows. isClickedAds gates navigation so it happens only once.
 */
package velronor.photoanimation;

import a2.d_2;
import a2.h_2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.leo.simplearcloader.SimpleArcLoader;

import k4.f_2;

public class SplashActivity extends AppCompatActivity {

    public h_2 AdmobinterstitialAd;
    public boolean isClickedAds = false;
    public f_2 ArcLoader;
    /**
     * Runs the 6 s delay; onDestroy drops it, so a splash closed before then opens nothing.
     */
    private final Handler splashHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registers the id from R.string.device_id in the com.facebook.ads AdSettings test device
        // list.
        AdSettings.addTestDevice(getResources().getString(R.string.device_id));
        ArcLoader = new f_2(this);
        // ShowProgressDialog runs before isClickedAds is set; the offline path still sees true
        // because its 1000 ms runnable can only run after this one returns.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.ShowProgressDialog();
                isClickedAds = true;


            }
        }, 6000);

    }

    /**
     * Each call makes a new h_2 with the R.string.AdMob_Insti unit and a default request. On load
     * the loader is hidden before AdmobinterstitialAd.a.b() is called; on failure it is hidden and
     * navigation goes ahead; on close, navigation follows.
     */
    public void LoadAdmobInter() {
        AdmobinterstitialAd = new h_2(this);
        AdmobinterstitialAd.a(getString(R.string.AdMob_Insti));

        // Create Ad Request.
        d_2 adRequest = new d_2.a_2().a();
        // Load Ads into Interstitial Ads
        AdmobinterstitialAd.a.a(adRequest.a);
        AdmobinterstitialAd.a(new a2.b_2() {
            @Override
            public void onAdClosed() {

                goNextForAds();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                Log.e("TAG", "Interstitial ad failed to load: " + errorCode);
                HideProgressDialog();
                goNextForAds();

            }

            @Override
            public void onAdLoaded() {

                HideProgressDialog();
                AdmobinterstitialAd.a.b();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

    public void ShowProgressDialog() {
        k4.a_2 loaderConfig = new k4.a_2(getApplicationContext());
        loaderConfig.a = SimpleArcLoader.STYLE.COMPLETE_ARC;
        loaderConfig.c = "Ads Lodding\nPlease wait..";
        ArcLoader.c = loaderConfig;
        ArcLoader.setCancelable(false);
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ArcLoader.show();

        if (isOnline()) {
            LoadAdmobInter();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.this.HideProgressDialog();

                    goNextForAds();
                }
            }, 1000);
        }


    }

    /**
     * No flags are set, so finish() alone takes the splash off the back stack; resetting
     * isClickedAds keeps a second callback from opening MainActivity again.
     */
    private void goNextForAds() {
        if (isClickedAds) {
            Intent newintent = new Intent(SplashActivity.this, MainActivity.class);

            startActivity(newintent);

            finish();
            isClickedAds = false;
        }


    }

    @Override
    public void onDestroy() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void HideProgressDialog() {
        ArcLoader.dismiss();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
