/*
 * Runs the start screen. When a network is up it loads a native ad and a banner. It asks for
 * storage permissions and routes taps to an image picker, a saved-work screen, a policy web view
 * and a popup menu. A picked image's URI goes to CropActivity as a string extra. The album button
 * and the back button set adscode and go through ShowProgressDialog, which starts one interstitial
 * load. Navigation is then left to goNextForAds, which the ad callbacks or an offline delay
 * invoke. isClickedAds and adscode carry the pending destination from the tap to that later
 * callback.
 */
package velronor.photoanimation;

import a2.d_2;
import a2.h_2;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdView;
import com.leo.simplearcloader.SimpleArcLoader;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import k4.f_2;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener  {

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;

    /**
     * Set true when a tap starts an ad-gated navigation. goNextForAds acts only while it is true
     * and clears it, so a repeated callback for the same tap does nothing.
     */
    public boolean isClickedAds = false;
    /**
     * Destination for goNextForAds. 1 opens MyCreation and 2 shows the exit dialog; 0, the
     * default, does nothing.
     */
    public int adscode;

    public InterstitialAd interstitialAdFB;
    public h_2 AdmobinterstitialAd;

    public ImageView start, album, pop_menu;

    public TextView pp_policy;

    public f_2 ArcLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fullscreen is applied after the layout is set and hides the status bar for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ArcLoader = new f_2(MainActivity.this);

        // loadFbNativeAd repeats the network check itself and hides its container when offline.
        if (isOnline()) {
            loadFbNativeAd();
        }


        showadmobBanner();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests both storage permissions together with request code 10 whenever either
            // is not granted.
            if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }
        }

        Velronor.createDirIfNotExists(Velronor.app_name);


        start = findViewById(R.id.start);
        start.setOnClickListener(this);

        album = findViewById(R.id.album);
        album.setOnClickListener(this);

        TextView tv_App_Name = findViewById(R.id.tv_title);


        pp_policy = findViewById(R.id.pp_policy);
        pp_policy.setOnClickListener(this);

        pop_menu = findViewById(R.id.pop_menu);
        // Each tap builds a new popup from menu_main. Item taps come back to onMenuItemClick on
        // this activity.
        pop_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(MainActivity.this, v);

                popup.setOnMenuItemClickListener(MainActivity.this);

                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());

                popup.show();

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: // pick from gallery
                    Uri selectedImage = data.getData();
                    Intent myIntrnt = new Intent(this, CropActivity.class);
                    myIntrnt.putExtra("image_Uri", selectedImage.toString());
                    startActivity(myIntrnt);
                    break;
            }
        }
    }

    /**
     * Back does not close the screen directly. It selects the exit dialog (adscode 2) and starts
     * the loader and the Facebook interstitial. goNextForAds shows the dialog once the ad
     * finishes, fails, or the offline delay ends.
     */
    @Override
    public void onBackPressed() {
        adscode = 2;
        ShowProgressDialog();
        isClickedAds = true;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.start:

                // Picks from external image media. The result returns to onActivityResult with
                // request code 1.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, 1);

                break;
            case R.id.album:

                // Opening MyCreation waits on an interstitial: adscode 1 routes ShowProgressDialog
                // to LoadAdmobInter.
                adscode = 1;
                ShowProgressDialog();
                isClickedAds=true;

                break;
            case R.id.pp_policy:

                // The policy page opens only with a network. Offline, a toast is shown and nothing
                // else happens.
                if(isOnline()){
                    startActivity(new Intent(getApplicationContext(), WebviewActivity.class));
                }
                else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }

    /**
     * Exit confirmation shown by goNextForAds for adscode 2. It cannot be cancelled, so the user
     * must pick NO, YES or rate. Its banner loads only when online.
     */
    private void calldailog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dailog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_quite = dialog.findViewById(R.id.txt_dia);
        txt_quite.setText("Are You Sure leave this App...?");

        AdView adView = dialog.findViewById(R.id.adView);

        if (isOnline()) {
            adView.setVisibility(View.VISIBLE);
            d_2 adRequest = new d_2.a_2().a();
            adView.a(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        TextView noButton = dialog.findViewById(R.id.btn_no);
        noButton.setText("NO");
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView yesButton = dialog.findViewById(R.id.btn_yes);
        yesButton.setText("YES");
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // YES finishes the activity and then ends the whole process with System.exit(0).
                MainActivity.this.finish();
                System.exit(0);

                dialog.dismiss();
            }
        });

        TextView btn_rate = dialog.findViewById(R.id.btn_rate);
        btn_rate.setVisibility(View.VISIBLE);
        btn_rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rate opens the store page and closes the dialog, leaving the app running.
                gotoStore();

                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * The ad views are built only in onAdLoaded, after the ad arrives. A load error is only
     * logged, which leaves the container visible and empty.
     */
    private void loadFbNativeAd() {

        nativeAdContainer = findViewById(R.id.native_ad_container);
        if (isOnline()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getResources().getString(R.string.FB_Native));

            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("TAG", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("fb_native", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.d("TAG", "Native ad is loaded and ready to be displayed!");

                    LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                    // Inflated without attaching and then added by hand, so it becomes a single
                    // child of nativeAdContainer.
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.lyr_fb_native, nativeAdContainer, false);
                    nativeAdContainer.addView(adView);


                    // Looked up through the activity's view tree, which now includes the added ad
                    // layout. removeAllViews keeps only one AdOptionsView in it.
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, nativeAdContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("TAG", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("TAG", "Native ad impression logged!");
                }
            });


            nativeAd.loadAd();

        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

    }


    private void moreapp() {

        // Opens Velronor.acc_link with ACTION_VIEW. If no app can handle it, a toast is shown
        // instead of throwing.
        Uri uri = Uri.parse(Velronor.acc_link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }

    private void share() {


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, Velronor.app_name + " Developed By :" + Velronor.app_link);
        // Each share inserts the banner drawable into MediaStore again and shares the resulting
        // URI. Without storage permission the insert gives null, and nothing is shared.
        String banner = MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(MainActivity.this.getResources(),
                R.drawable.banner), null, null);
        if (banner == null) {
            Toast.makeText(MainActivity.this, "Allow storage to share the app", Toast.LENGTH_LONG).show();
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(banner));
        startActivity(Intent.createChooser(intent, "Share Image using"));

    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                share();
                return true;
            case R.id.more:

                if (isOnline()) {
                    moreapp();
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                return true;
            case R.id.rateus:
                gotoStore();

                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a fresh h_2 on each call, sets the AdMob_Insti string on it, and passes it the
     * request from d_2.a_2, then attaches a listener. On load the listener hides the loader and
     * calls b() on the object's a field. On failure or close it calls goNextForAds, so the album
     * screen opens either way.
     */
    public void LoadAdmobInter() {
        AdmobinterstitialAd = new h_2(this);
        AdmobinterstitialAd.a(getString(R.string.AdMob_Insti));
        d_2 adRequest = new d_2.a_2().a();
        AdmobinterstitialAd.a.a(adRequest.a);
        AdmobinterstitialAd.a(new a2.b_2() {
            @Override
            public void onAdLoaded() {

                HideProgressDialog();
                AdmobinterstitialAd.a.b();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load hides the loader and moves on at once, so no ad never blocks
                // navigation.
                Log.e("TAG", "Interstitial ad failed to load: " + errorCode);
                HideProgressDialog();
                MainActivity.this.goNextForAds();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {

                // Navigation waits until the ad is closed.
                MainActivity.this.goNextForAds();

            }

            @Override
            public void onAdLeftApplication() {
            }
        });

    }


    /**
     * Acts only while isClickedAds is true, and clears it after opening MyCreation (adscode 1) or
     * the exit dialog (adscode 2). Any other adscode returns early and leaves the flag set.
     */
    private void goNextForAds() {
        if (isClickedAds) {

            if (adscode == 1) {

                startActivity(new Intent(this, MyCreation.class));
            } else if (adscode == 2) {
                calldailog();
            } else {
                return;
            }

            isClickedAds = false;
        }
    }


    /**
     * Gives ArcLoader a COMPLETE_ARC style and a wait message, makes it non-cancelable and shows
     * it before the ad load starts. Offline no ad is requested; after one second the loader is
     * hidden and goNextForAds proceeds.
     */
    public void ShowProgressDialog() {

        k4.a_2 mLoaderStyle = new k4.a_2(getApplicationContext());
        mLoaderStyle.a = SimpleArcLoader.STYLE.COMPLETE_ARC;
        mLoaderStyle.c = "Ads Lodding\nPlease wait..";

        ArcLoader.c = mLoaderStyle;
        ArcLoader.setCancelable(false);

        // The dismiss listener is empty. Navigation is driven by the ad callbacks, not by
        // dismissing the loader.
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        ArcLoader.show();

        if (isOnline()) {
            if (adscode == 1) {
                LoadAdmobInter();
            } else if (adscode == 2) {
                LoadFBAds();
            }
        } else {

            // new Handler() binds to the calling thread's looper, here the main thread, so the
            // delayed step runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.HideProgressDialog();
                    MainActivity.this.goNextForAds();

                }
            }, 1000);
        }

    }

    public void HideProgressDialog() {
        ArcLoader.dismiss();
    }


    /**
     * Destroys any earlier Facebook interstitial before creating a new one, so only one is held at
     * a time. The ad is shown as soon as it loads. goNextForAds runs after it is dismissed or
     * fails to load.
     */
    public void LoadFBAds() {

        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.Fb_Interstital));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("TAG", "Interstitial ad dismissed.");
                MainActivity.this.goNextForAds();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                HideProgressDialog();
                MainActivity.this.goNextForAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                HideProgressDialog();
                // Show the ad
                interstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });

        interstitialAdFB.loadAd();
    }

    public void gotoStore() {
        Uri uri = Uri.parse(Velronor.app_link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK together with CLEAR_TASK starts the store page in a new, cleared task.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * getActiveNetworkInfo returns null when no network is active. A network that is still
     * connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null) && (activeNetwork.isConnectedOrConnecting());
    }


    /**
     * Offline the banner is set GONE, so it takes no space. Online it is shown and passed the
     * result of new d_2.a_2().a() through its a method.
     */
    private void showadmobBanner() {

        AdView adView = findViewById(R.id.adView);
        if (isOnline()) {
            adView.setVisibility(View.VISIBLE);
            d_2 adRequest = new d_2.a_2().a();
            adView.a(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The native ad and the Facebook interstitial are released before the superclass teardown.
        // Each stays null when it was never requested.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        super.onDestroy();
    }
}
