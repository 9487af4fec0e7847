/*
 * Lets the user share the saved animation at Velronor.shareuri and move on to MyCreation behind an
 * interstitial ad. onCreate loads the file into the GIF view with Glide, shows its path, starts
 * the banner and native ads, and fills the boom menu. Each menu button writes its 1-based position
 * into click and calls ShareBitmap, which reads click to pick where the intent goes. Tapping the
 * creation row runs ShowProgressDialog and then sets isClickedAds. ShowProgressDialog either loads
 * the interstitial or, offline, waits one second, and each outcome the code handles ends in
 * goNextForAds, which navigates only while isClickedAds is true.
 */
package velronor.photoanimation;

import a2.k_2;
import a2.l_2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import c.v_2;

import c2.c_2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.leo.simplearcloader.SimpleArcLoader;
import com.nightonke.boommenu.BoomMenuButton;

import java.io.File;

import k4.f_2;

import n4.h_2;
import n4.i_2;

import pl.droidsonroids.gif.GifImageView;

import t2.d_2;

import com.bumptech.glide.Glide;

import z2.d3_2;
import z2.f9;
import z2.g1_2;
import z2.h12;
import z2.l02;
import z2.m3_2;
import z2.o12;
import z2.w0_2;

/**
 * Result screen: shows the saved animation from Velronor.shareuri with its path, a share menu and
 * ads. The creation row goes through an interstitial to MyCreation.
 */
public class SaveShare extends AppCompatActivity {
    public GifImageView ivFinalImage;
    public TextView ic_path,tv_cration;
    public BoomMenuButton boomMenuButton;
    public LinearLayout cration;
    /**
     * Set by the boom menu listener to the pressed button's index plus one, so 1 to 5; ShareBitmap
     * reads it, and any value outside 1..5 makes it send nothing.
     */
    public int click;
    public ImageView finalimg;
    public f_2 ArcLoader;
    /**
     * Colors and menuIcons are read at the same index for each button, so entry 0 of both (#de173c
     * and R.mipmap.insta) styles the first button, whose press sets click to 1.
     */
    public String[] Colors = {"#de173c", "#13b433", "#F44336", "#2196F3","#2926D3"};
    public int[] menuIcons = {R.mipmap.insta, R.mipmap.whatsapp, R.mipmap.more, R.mipmap.hike,R.mipmap.facebook};
    public InterstitialAd interstitialAdFB;

    public AdView adView;

    /**
     * True only between a tap on the creation row and the navigation it leads to; goNextForAds
     * does nothing while it is false.
     */
    public boolean isClickedAds = false;

    /**
     * Builds one ACTION_SEND intent carrying the app name and link as text and the saved file as a
     * content URI, then routes it by click: 1, 2, 4 and 5 each pin it to one app package and show
     * a toast if starting it throws, while 3 opens the system chooser with no package set.
     */
    private void ShareBitmap() {
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        shareintent.setType("image/*");
        shareintent.putExtra(Intent.EXTRA_TEXT, Velronor.app_name + " Developed By : " + Velronor.app_link);
        File imageFileToShare = new File(Velronor.shareuri);
        // getUriForFile turns the file path into a content URI under this authority, so the
        // receiving app reads the file through the provider instead of by path.
        Uri uri = FileProvider.getUriForFile(this, "velronor.photoanimation.provider", imageFileToShare);
        shareintent.putExtra(Intent.EXTRA_STREAM, uri);

        if (click == 1) {
            try {
                shareintent.setPackage("com.instagram.android");
                // With a package set and no such app installed, startActivity throws
                // ActivityNotFoundException, and the catch turns that into the toast.
                startActivity(shareintent);
            } catch (Exception e) {
                Toast.makeText(SaveShare.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
            }
        } else if (click == 2) {
            try {
                shareintent.setPackage("com.whatsapp");
                startActivity(shareintent);
            } catch (Exception e) {
                Toast.makeText(SaveShare.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
            }
        } else if (click == 3) {
            startActivity(Intent.createChooser(shareintent, "Share Image using"));
        } else if (click == 4) {
            try {
                shareintent.setPackage("com.bsb.hike");
                startActivity(shareintent);

            } catch (Exception e) {
                Toast.makeText(SaveShare.this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
            }
        }  else if (click == 5) {
            try {
                shareintent.setPackage("com.facebook.katana");
                startActivity(shareintent);

            } catch (Exception e) {
                Toast.makeText(SaveShare.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Adds one builder per button place of bmb, giving button i the icon menuIcons[i], the colour
     * Colors[i] and a white piece, and returns the same bmb. The place count must not exceed the
     * five entries in those arrays.
     */
    private BoomMenuButton initBmb(BoomMenuButton bmb) {

        if (bmb == null) throw new AssertionError();
        for (int i = 0; i < bmb.getButtonPlaceEnum().buttonNumber(); ++i) {
            n4.b_2 builder = new i_2.b_2();

            // piece color: white
            Integer pieceColor = builder.i;
            // All three styling blocks follow one pattern: compare a builder field with the wanted
            // value and, only when they differ, write the value into the builder and onto the
            // object builder.a() returns, if that is not null. A null piece colour also counts as
            // different, so a fresh builder still gets white.
            if (pieceColor == null || pieceColor.intValue() != Color.WHITE) {
                builder.i = Color.WHITE;
                n4.a_2 boomButton = builder.a();
                if (boomButton != null) {
                    boomButton.s = Color.WHITE;
                }
                o4.a_2 piece = builder.a;
                if (piece != null) {
                    piece.setColor(Color.WHITE);
                }
            }

            // button image
            int imageRes = menuIcons[i];
            if (builder.q != imageRes) {
                builder.q = imageRes;
                n4.a_2 boomButton = builder.a();
                if (boomButton != null) {
                    boomButton.B = imageRes;
                    boomButton.I();
                }
            }

            // button color
            int normalColor = Color.parseColor(Colors[i]);
            if (builder.o0 != normalColor) {
                builder.o0 = normalColor;
                n4.a_2 boomButton = builder.a();
                if (boomButton != null) {
                    boomButton.C0 = normalColor;
                    boomButton.H();
                }
            }

            builder.e = new h_2() {
                @Override
                public void onBoomButtonClick(int index) {


                    // index is 0-based: the second button (index 1) sets click to 2, which pins
                    // the intent to one app package, and the third (index 2) sets 3, the chooser.
                    click = index + 1;

                    ShareBitmap();

                }

            };
            bmb.addBuilder(builder);
        }
        return bmb;
    }

    /**
     * Shows the non-cancelable loader, then either starts the interstitial load, whose callbacks
     * hide the loader, or, with no network, hides it after 1000 ms and calls goNextForAds.
     */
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
            LoadFBAds();
        } else {

            // The runnable runs on this thread's looper only after the click handler has returned,
            // so isClickedAds is already true when goNextForAds checks it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SaveShare.this.HideProgressDialog();

                    goNextForAds();
                }
            }, 1000);
        }
    }

    /**
     * Empty override, so back does nothing; this screen leads elsewhere only through a share
     * intent or goNextForAds.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // adView is null if FBBanner never ran, interstitialAdFB if LoadFBAds never ran. Both are
        // destroyed before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share);

        ArcLoader = new f_2(this);
        ivFinalImage = findViewById(R.id.ivFinalImage);
        // Glide shows R.drawable.tedyloading until the file at Velronor.shareuri has loaded.
        Glide.with(SaveShare.this).load(Velronor.shareuri).placeholder(R.drawable.tedyloading).into(ivFinalImage);

        FBBanner();
        LinearLayout adsView = findViewById(R.id.native_ad_container);
        showAdmobAdvanceMedium(adsView);
        ic_path = findViewById(R.id.ic_path);
        tv_cration = findViewById(R.id.tv_cration);
        ic_path.setText(Velronor.shareuri);
        cration = findViewById(R.id.cration);
        cration.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShowProgressDialog();
                // The flag is set after ShowProgressDialog returns; goNextForAds is reached later,
                // from the delayed runnable or the ad callbacks, so it already sees true.
                isClickedAds = true;
            }
        });
        boomMenuButton = findViewById(R.id.boom);

        initBmb(boomMenuButton);



    }

    /**
     * Builds a native ad loader for R.string.Ad_Native, attaches the content listener, the ad
     * options and the ad listener one at a time, then requests an ad. An attach that throws
     * RemoteException is logged through d_2 and the remaining steps still run. A loaded ad is
     * bound into a newly inflated R.layout.admob_native view, which replaces whatever
     * layMediumAdsView held.
     */
    public void showAdmobAdvanceMedium(LinearLayout layMediumAdsView) {
        Context Current_Class_Ctx = SaveShare.this;
        String adUnitId = getString(R.string.Ad_Native);
        v_2.b(Current_Class_Ctx, "context cannot be null");
        o12 loaderBuilder = h12.j.b.a(Current_Class_Ctx, adUnitId, new f9());
        c2.j_2.b_2 nativeAdListener = new c2.j_2.b_2() {

            public void onUnifiedNativeAdLoaded(c2.j_2 nativeAd) {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_native, null);

                k_2 vc = nativeAd.h();
                vc.a(new k_2.a_2() {
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }

                });

                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ImageView mainImageView = adView.findViewById(R.id.ad_image);

                // When vc.a() is true the ad's media goes into the MediaView and the still image
                // is hidden; otherwise the first entry of cImage.b is drawn into the ImageView and
                // the MediaView is hidden, so only one of the two is ever visible.
                if (vc.a()) {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    d3_2 cImage = (d3_2) nativeAd;
                    g1_2 img = (g1_2) cImage.b.get(0);
                    mainImageView.setImageDrawable(img.b);

                }
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
                ((TextView) adView.getBodyView()).setText(nativeAd.b());
                ((Button) adView.getCallToActionView()).setText(nativeAd.c());
                // The icon is hidden with GONE, which frees its space, while price, store, stars
                // and advertiser use INVISIBLE, which keeps it; a missing price leaves a gap in
                // the layout but a missing icon does not.
                if (((d3_2) nativeAd).c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(((d3_2) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.e() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.e());
                }

                if (nativeAd.g() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.g());
                }

                if (nativeAd.f() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.f().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.a() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // setNativeAd comes after every asset view has been registered and filled, so the
                // view is complete when the ad is attached.
                adView.setNativeAd(nativeAd);

                // Clearing the container first means a later load replaces the shown ad instead of
                // stacking a second one under it.
                layMediumAdsView.removeAllViews();
                layMediumAdsView.addView(adView);

            }

        };
        try {
            loaderBuilder.a(new m3_2(nativeAdListener));
        } catch (RemoteException e) {
            d_2.d("Failed to add google native ad listener", e);
        }

        c_2.a_2 cbuilder = new c_2.a_2();
        l_2.a_2 videoOptions2 = new l_2.a_2();
        cbuilder.e = new l_2(videoOptions2, null);
        c_2 adOptions2 = cbuilder.a();
        try {
            loaderBuilder.a(new w0_2(adOptions2));
        } catch (RemoteException e) {
            d_2.d("Failed to specify native ad options", e);
        }

        a2.b_2 adListener = new a2.b_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is only logged; the container keeps whatever it already showed.
                Log.e("hiks", "Failed to load native ad: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }


            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("hiks", "native ad click : ");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("hiks", "native ad closed : ");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        };
        try {
            loaderBuilder.a(new l02(adListener));
        } catch (RemoteException e) {
            d_2.d("Failed to set AdListener.", e);
        }

        a2.c_2 adLoader = null;

        try {
            adLoader = new a2.c_2(Current_Class_Ctx, loaderBuilder.d0());
        } catch (RemoteException e) {
            d_2.c("Failed to build AdLoader.", e);
        }
        adLoader.a(new a2.d_2.a_2().a());
    }



    /**
     * Creates the 50-high banner for R.string.FB_Banner, adds it to R.id.Fb_banner_cantain before
     * loading, and keeps it in adView so onDestroy can release it. A load error is shown to the
     * user as a toast carrying the error message.
     */
    public void FBBanner() {
        adView = new AdView(this, getString(R.string.FB_Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.Fb_banner_cantain);
        adContainer.addView(adView);

        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(getApplicationContext(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        adView.setAdListener(listener);
        adView.loadAd();
    }

    /**
     * Called by the offline timer and by the interstitial callbacks, always before the ad is shown
     * or navigation goes ahead.
     */
    public void HideProgressDialog() {
        ArcLoader.dismiss();
    }

    /**
     * Each call destroys the last interstitial and makes a new one. On load, the loader is hidden
     * and the ad shown, and navigation waits for dismissal. On error, the loader is hidden and
     * navigation goes ahead without an ad.
     */
    public void LoadFBAds() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.Fb_Interstital));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");
                goNextForAds();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                HideProgressDialog();
                goNextForAds();

            }

            @Override
            public void onAdLoaded(Ad ad) {


                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                HideProgressDialog();
                interstitialAdFB.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        };

        interstitialAdFB.setAdListener(interstitialAdListener);
        interstitialAdFB.loadAd();
    }


    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline. A
     * network that is still connecting counts as online, so the ad load is tried and onError moves
     * on if it fails.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Starts MyCreation with NEW_TASK and CLEAR_TASK, which clear the existing task so back from
     * MyCreation cannot return here, then finishes and resets isClickedAds so a second call does
     * nothing.
     */
    private void goNextForAds() {
        if (isClickedAds) {
            Intent newintent = new Intent(SaveShare.this, MyCreation.class);
            newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(newintent);

            finish();

            isClickedAds = false;


        }


    }
}
