/*
 * Lets the user pick one of eight overlay animations for the photo in Velronor.bitmap, previews
 * it, and saves the result as an animated GIF under external storage. Tapping save runs creategif:
 * a progress dialog on the main thread, then on a worker thread a capture of FlMainFrame into
 * Velronor.finalBitmap and an encode in processing() that stacks each frame drawable of the
 * selected animation onto the photo. The index posid, set from the horizontal strip, picks both
 * the preview shown by setimagegif and the frame set used by processing. After a successful save,
 * or after the back dialog is confirmed, adscode and isClickedAds are set and ShowProgressDialog
 * runs an ad step whose callbacks end in goNextForAds, which either opens SaveShare or finishes
 * the activity.
 */
package velronor.photoanimation;

import a2.b_2;
import a2.d_2;
import a2.h_2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.leo.simplearcloader.SimpleArcLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import k4.a_2;
import k4.f_2;

import velronor.photoanimation.view.HorizontalListView;

import pl.droidsonroids.gif.GifImageView;

public class EditingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Back-confirmation dialog built anew by each onBackDialog call. goNextForAds dismisses it
     * when adscode is 2, and adscode only becomes 2 inside this dialog's "Go Back" listener, so it
     * has always been created by then.
     */
    public Dialog dialog1;
    public ImageView iv_frm, iv_save, iv_Back;
    public FrameLayout FlMainFrame;
    public InterstitialAd interstitialAdFB;
    public h_2 AdmobinterstitialAd;
    public TextView tv_title;
    /**
     * Index of the selected animation, starting at 0. The strip's list has eight entries, so item
     * clicks keep it within 0..7, which matches the eight branches in both setimagegif and
     * processing.
     */
    public int posid = 0;
    public GifImageView gif1;
    /**
     * Routing flag for goNextForAds, which acts only while this is true. It is set right after
     * each ShowProgressDialog call and cleared once goNextForAds has acted.
     */
    public boolean isClickedAds = false;
    /**
     * Reassigned by every processing call. A new encoder writes into the new bos, and processing
     * returns the contents of that bos.
     */
    public AnimatedGifEncoder encoder;
    public ByteArrayOutputStream bos;
    public HorizontalListView hlv_gif;
    public ArrayList<Integer> frmList;
    public FrameAdapter frameAdapter;
    /**
     * Created once in onCreate and reused for every ad step. ShowProgressDialog sets its options
     * and shows it, and HideProgressDialog dismisses it.
     */
    public f_2 ArcLoader;
    /**
     * Progress dialog for the GIF encode. creategif.onPreExecute creates and shows it, and
     * onPostExecute dismisses it before any success or failure handling.
     */
    public Dialog dialog;
    /**
     * Chooses both the ad loader and the next step. With 1 (set after a save), ShowProgressDialog
     * calls LoadAdmobInter and goNextForAds opens SaveShare. With 2 (set by "Go Back"), it calls
     * LoadFBAds and goNextForAds finishes the activity.
     */
    public int adscode;

    /**
     * Builds h_2 with the R.string.AdMob_Insti id, passes it a request made by the d_2 builder,
     * and then registers a b_2 listener. On a load or a failure the listener hides the loader. On
     * a failure or a close it calls goNextForAds, so the save or back action completes either way.
     */
    public void LoadAdmobInter() {
        AdmobinterstitialAd = new h_2(EditingActivity.this);
        AdmobinterstitialAd.a(EditingActivity.this.getString(R.string.AdMob_Insti));
        d_2 adRequest = new d_2.a_2().a();
        AdmobinterstitialAd.a.a(adRequest.a);
        AdmobinterstitialAd.a(new b_2() {
            @Override
            public void onAdLoaded() {
                // The loader is dismissed before AdmobinterstitialAd.a.b() is called, so it is no
                // longer on screen afterwards.
                HideProgressDialog();
                AdmobinterstitialAd.a.b();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                goNextForAds();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is only logged. The flow goes on as if the ad had been skipped.
                Log.e("TAG", "Interstitial ad failed to load: " + errorCode);
                HideProgressDialog();
                goNextForAds();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }


    /**
     * Sets up the arc loader with a full-arc style and a wait message, shows it, and then starts
     * the ad branch chosen by isOnline and adscode. The caller must set adscode before this call,
     * because the branch below reads it at once.
     */
    public void ShowProgressDialog() {
        a_2 loaderOptions = new a_2(getApplicationContext());
        loaderOptions.a = SimpleArcLoader.STYLE.COMPLETE_ARC;
        loaderOptions.c = "Ads Lodding\nPlease wait..";
        ArcLoader.c = loaderOptions;
        // With cancel turned off, the back key cannot close the loader. Only HideProgressDialog,
        // called from an ad callback or the offline runnable, removes it.
        ArcLoader.setCancelable(false);
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        ArcLoader.show();
        // Every branch ends in goNextForAds. Online, that happens when the ad closes, is
        // dismissed or fails to load; offline, it happens after a 1000 ms delay. Online, adscode
        // must be 1 or 2, because any other value starts no load and nothing here hides the
        // loader.
        if (isOnline()) {
            if (adscode == 1) {
                LoadAdmobInter();
            } else if (adscode == 2) {
                LoadFBAds();
            }
        } else {
            // new Handler() with no arguments binds to the calling thread's looper. Both callers
            // (onPostExecute and the "Go Back" listener) run on the main thread, so the runnable
            // runs there too, at least 1000 ms later. By then the caller has already set
            // isClickedAds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HideProgressDialog();
                    goNextForAds();
                }
            }, 1000);
        }
    }


    @Override
    public void onClick(View view) {
        // Each tap on save starts a new creategif task. The on-screen back icon goes through
        // onBackPressed, so it shows the same confirmation dialog as the system back key.
        switch (view.getId()) {
            case R.id.iv_save:
                new creategif().execute();
                break;
            case R.id.iv_Back:
                onBackPressed();
                break;
        }
    }


    /**
     * Looks up the views, wires the two icon listeners, fills the animation strip, and shows the
     * preview for posid, which is still 0 on first entry.
     */
    private void Bind() {
        tv_title = findViewById(R.id.tv_title);
        iv_save = findViewById(R.id.iv_save);
        iv_save.setOnClickListener(this);
        iv_Back = findViewById(R.id.iv_Back);
        iv_Back.setOnClickListener(this);
        iv_frm = findViewById(R.id.iv_frm);
        // processing() later draws this same Velronor.bitmap under each frame.
        iv_frm.setImageBitmap(Velronor.bitmap);
        gif1 = findViewById(R.id.gif1);
        FlMainFrame = findViewById(R.id.FlMainFrame);
        hlv_gif = findViewById(R.id.hlv_gif);
        // The adapter has to be attached before the strip can report item clicks. The preview call
        // after it shows the default animation.
        setFrmList();
        setimagegif(posid);

        hlv_gif.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new position goes to frameAdapter.background and the list is refreshed.
                // posid is then stored, so the preview and the next save both use the same index.
                frameAdapter.background(position);
                frameAdapter.notifyDataSetChanged();
                posid = position;
                setimagegif(posid);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before showadmobBanner and Bind look up views in it.
        setContentView(R.layout.activity_editing);
        showadmobBanner();
        // Built before any click can reach ShowProgressDialog, which uses ArcLoader without a null
        // check.
        ArcLoader = new f_2(EditingActivity.this);
        Bind();
    }


    @Override
    public void onDestroy() {
        // Only LoadFBAds assigns interstitialAdFB, so the field is null here unless the
        // back-dialog ad path ran.
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        super.onDestroy();
    }

    public void HideProgressDialog() {
        // Called from the ad callbacks and the offline runnable, all on the main thread.
        ArcLoader.dismiss();
    }

    /**
     * Creates the interstitial with the R.string.Fb_Interstital placement and attaches the
     * listener before loadAd. When it loads, the loader is hidden and the ad shown. A dismissal or
     * an error leads to goNextForAds, the error path hiding the loader first. The display, click
     * and impression callbacks only log.
     */
    public void LoadFBAds() {
        interstitialAdFB = new InterstitialAd(EditingActivity.this, getResources().getString(R.string.Fb_Interstital));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");
                // The loader was already hidden in onAdLoaded, so only the routing step runs here.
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
                // show is called only from the loaded callback, so it never runs on an ad that has
                // not finished loading.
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

    public boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, and that case yields false.
        // A network that is still connecting counts as online, so the ad and banner requests can
        // start before the connection is fully up.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        onBackDialog();
    }


    /**
     * AsyncTask whose onPreExecute and onPostExecute run on the main thread and whose
     * doInBackground runs on a worker. The String result carries the error text, or null on
     * success. The task is started with no parameters, so the varargs are empty.
     */
    public class creategif extends AsyncTask<String, String, String> {
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is dismissed first, so the user is never left stuck behind it, whichever
            // branch follows.
            dialog.dismiss();
            // A save that failed stops here, with no ad step and no share screen.
            if (s != null) {
                Toast.makeText(EditingActivity.this, "Can't save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            // adscode must be set before ShowProgressDialog, which reads it to pick the AdMob
            // loader. isClickedAds is set afterwards, but the offline runnable runs only after
            // this method returns, so it finds the flag set.
            adscode = 1;
            ShowProgressDialog();
            isClickedAds = true;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(EditingActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The custom layout contains the txt_dia text view, a btn_gif button and an adView
            // banner. Cancel is off, so the back key cannot close the dialog while the encode
            // runs.
            dialog.setContentView(R.layout.customprocess_dailog);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView txt_dia = dialog.findViewById(R.id.txt_dia);
            TextView ok = dialog.findViewById(R.id.btn_gif);
            AdView adView = dialog.findViewById(R.id.adView);
            // The banner inside the dialog requests an ad only when online. Offline it is set to
            // GONE, so it takes no space in the layout.
            if (isOnline()) {
                adView.setVisibility(View.VISIBLE);
                d_2 adRequest = new d_2.a_2().a();
                adView.a(adRequest);
            } else {
                adView.setVisibility(View.GONE);
            }
            dialog.show();


        }

        @Override
        public String doInBackground(String... strings) {
            try {
                // The view capture ends up in Velronor.finalBitmap. The GIF bytes written to disk
                // come from processing(), which rebuilds every frame from Velronor.bitmap. Any
                // failure, including a zero-size FlMainFrame or running out of memory, is logged
                // and returned for onPostExecute.
                saveImage(getMainFrameBitmap());
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                return e.toString();
            }
            // Null when the GIF is written.
            return null;
        }
    }

    /**
     * Scales to exactly 500x500 with filtering off, ignoring the aspect ratio. For example, a
     * 1000x750 drawable is halved horizontally and scaled by 500/750 vertically. Branches 0 and 1
     * of processing inline the same createScaledBitmap call.
     */
    private Bitmap getBitmap(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 500, 500, false);
    }

    /**
     * Allocates an ARGB_8888 bitmap at the layout's current size and draws the view tree into it.
     * Memory grows as width*height*4, so a 1080x1080 frame takes 4,665,600 bytes. A width or
     * height of 0 makes createBitmap throw, and doInBackground catches that.
     */
    private Bitmap getMainFrameBitmap() {
        FlMainFrame.setDrawingCacheEnabled(true);
        Bitmap bmap = Bitmap.createBitmap(FlMainFrame.getWidth(), FlMainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmap);
        FlMainFrame.draw(canvas);
        return bmap;
    }

    // Runs once the interstitial is done: opens the share screen after saving, or leaves after the back dialog.
    private void goNextForAds() {
        // Ad callbacks can reach this method more than once for one ad step (an AdMob failure
        // followed by a close, or a close after a load). Only the first call while the flag is
        // true acts.
        if (isClickedAds) {
            if (adscode == 1) {
                // The activity is not finished on this path, so EditingActivity stays beneath
                // SaveShare and the user can come back to it.
                startActivity(new Intent(getApplicationContext(), SaveShare.class));
            } else if (adscode == 2) {
                // dialog1 is still showing under the loader at this point, and it is closed
                // together with the activity.
                finish();
                dialog1.dismiss();
            } else {
                // Returns early and leaves isClickedAds true. Once the flag has been set, adscode
                // is always 1 or 2, so this branch is reached only if adscode is changed
                // elsewhere.
                return;
            }
            // Clearing the flag makes any later goNextForAds call a no-op until a new save or
            // back action sets it again.
            isClickedAds = false;
        }
    }


    /**
     * Builds a new dialog on every back press and replaces the dialog1 reference. "Stay Here" only
     * closes the dialog. "Go Back" keeps the dialog open under the loader, and the ad step ends in
     * goNextForAds, which finishes the activity and closes the dialog.
     */
    private void onBackDialog() {
        dialog1 = new Dialog(EditingActivity.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.custom_dailog);
        dialog1.setCancelable(false);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txt_dia = dialog1.findViewById(R.id.txt_dia);
        txt_dia.setText("Are You Sure ? \nDiscard this Image !");
        AdView adView = dialog1.findViewById(R.id.adView);
        // As in the save dialog, the banner loads only when online and is collapsed with GONE when
        // offline.
        if (isOnline()) {
            adView.setVisibility(View.VISIBLE);
            d_2 adRequest = new d_2.a_2().a();
            adView.a(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
        TextView no = dialog1.findViewById(R.id.btn_no);
        no.setText("Stay Here");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        TextView ok = dialog1.findViewById(R.id.btn_yes);
        ok.setText("Go Back");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before ShowProgressDialog, which reads it to pick LoadFBAds. The flag
                // follows, and the offline runnable only reads it after this listener has
                // returned.
                adscode = 2;
                ShowProgressDialog();
                isClickedAds = true;
            }
        });
        TextView btn_rate = dialog1.findViewById(R.id.btn_rate);
        // This layout's rate button is hidden, so the only choices are "Stay Here" and "Go Back".
        btn_rate.setVisibility(View.GONE);
        dialog1.show();


    }


    private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        // The output is always 500x500, in bmp1's config. Both bitmaps are drawn at (0,0) without
        // scaling, so a larger photo is cropped to its top-left 500x500 and a smaller one leaves
        // the rest uncovered. Velronor.bitmap must be non-null.
        Bitmap bmOverlay = Bitmap.createBitmap(500, 500, bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        // The photo is drawn first and the frame second, so the frame sits on top. Where a frame
        // pixel is transparent, the photo shows through.
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, new Matrix(), null);
        return bmOverlay;
    }

    private void saveImage(Bitmap finalBitmap) throws IOException {

        Log.v("TAG", "saveImageInCache is called");
        // The capture is published in the shared static field before the file write starts, so it
        // stays set even if the write fails.
        velronor.photoanimation.Velronor.finalBitmap = finalBitmap;

        File myDir = Environment.getExternalStorageDirectory();
        // The folder sits under the external storage root, named by Velronor.app_name. mkdirs returns
        // false when the folder already exists, and that result is ignored.
        File dir = new File(myDir.getAbsolutePath() + "/" + velronor.photoanimation.Velronor.app_name);
        dir.mkdirs();
        String fname = "Heart_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File file = new File(dir, fname);
        file.renameTo(file);
        String modpath = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + velronor.photoanimation.Velronor.app_name + "/" + fname;
        velronor.photoanimation.Velronor.shareuri = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + velronor.photoanimation.Velronor.app_name + "/" + fname;

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // The whole GIF is built in memory by processing and then written in one call, so
                // an encode failure happens before any byte reaches the file.
                fos.write(processing());


            } finally {
                // Closing in finally releases the stream even when write throws, before the outer
                // catch deletes the file.
                fos.close();
            }
        } catch (Exception | OutOfMemoryError e) {
            // A failed write leaves no empty file behind, and the failure goes to the caller.
            file.delete();
            throw e;
        }


    }

    // Lays every frame of the selected animation over the photo and encodes the frames as a GIF.
    public byte[] processing() {
        // Every branch follows the same steps: decode each frame drawable, scale it to 500x500,
        // lay it over the photo, then create a fresh stream and encoder, add the frames in order,
        // set the delay and finish. The frame counts for posid 0 to 7 are 8, 7, 22, 21, 21, 15, 10
        // and 16. All overlays of a branch stay in memory together. In ARGB_8888 each takes
        // 500*500*4 = 1,000,000 bytes, about 22 MB for posid 2.
        if (posid == 0) {
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart1), 500, 500, false));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart2), 500, 500, false));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart3), 500, 500, false));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart4), 500, 500, false));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart5), 500, 500, false));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart6), 500, 500, false));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart7), 500, 500, false));
            Bitmap bitmap18 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart8), 500, 500, false));
            // A fresh stream and encoder on each call keep bytes from an earlier save out of this
            // GIF. start is called before any addFrame, and bos is read only after finish returns.
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.addFrame(bitmap18);
            this.encoder.setDelay(100);
            this.encoder.finish();
        } else if (posid == 1) {
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.h1), 500, 500, false));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.h2), 500, 500, false));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.h3), 500, 500, false));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.h4), 500, 500, false));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.h5), 500, 500, false));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.h6), 500, 500, false));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.h7), 500, 500, false));
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.setDelay(100);
            this.encoder.finish();
        } else if (posid == 2) {
            // From this branch on, scaling goes through getBitmap, which gives the same 500x500
            // result as the inline calls above.
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu1)));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu2)));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu3)));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu4)));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu5)));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu6)));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu7)));
            Bitmap bitmap18 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu8)));
            Bitmap bitmap19 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu9)));
            // The bu sequence jumps from bu9 to bu12, so bu10 and bu11 are not among this
            // animation's 22 frames.
            Bitmap bitmap20 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu12)));
            Bitmap bitmap21 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu13)));
            Bitmap bitmap22 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu14)));
            Bitmap bitmap23 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu15)));
            Bitmap bitmap24 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu16)));
            Bitmap bitmap25 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu17)));
            Bitmap bitmap26 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu18)));
            Bitmap bitmap27 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu19)));
            Bitmap bitmap28 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu20)));
            Bitmap bitmap29 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu21)));
            Bitmap bitmap30 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu22)));
            Bitmap bitmap31 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu23)));
            Bitmap bitmap32 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bu24)));
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.addFrame(bitmap18);
            this.encoder.addFrame(bitmap19);
            this.encoder.addFrame(bitmap20);
            this.encoder.addFrame(bitmap21);
            this.encoder.addFrame(bitmap22);
            this.encoder.addFrame(bitmap23);
            this.encoder.addFrame(bitmap24);
            this.encoder.addFrame(bitmap25);
            this.encoder.addFrame(bitmap26);
            this.encoder.addFrame(bitmap27);
            this.encoder.addFrame(bitmap28);
            this.encoder.addFrame(bitmap29);
            this.encoder.addFrame(bitmap30);
            this.encoder.addFrame(bitmap31);
            this.encoder.addFrame(bitmap32);
            // This branch passes 1 to setDelay, while every other branch passes 100.
            this.encoder.setDelay(1);
            this.encoder.finish();
        } else if (posid == 3) {
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw1)));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw2)));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw3)));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw4)));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw5)));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw6)));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw7)));
            Bitmap bitmap18 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw8)));
            Bitmap bitmap19 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw9)));
            Bitmap bitmap20 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw10)));
            Bitmap bitmap21 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw11)));
            Bitmap bitmap22 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw12)));
            Bitmap bitmap23 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw13)));
            Bitmap bitmap24 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw14)));
            Bitmap bitmap25 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw15)));
            Bitmap bitmap26 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw16)));
            Bitmap bitmap27 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw17)));
            Bitmap bitmap28 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw18)));
            Bitmap bitmap29 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw19)));
            Bitmap bitmap30 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw20)));
            Bitmap bitmap31 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hlw21)));
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.addFrame(bitmap18);
            this.encoder.addFrame(bitmap19);
            this.encoder.addFrame(bitmap20);
            this.encoder.addFrame(bitmap21);
            this.encoder.addFrame(bitmap22);
            this.encoder.addFrame(bitmap23);
            this.encoder.addFrame(bitmap24);
            this.encoder.addFrame(bitmap25);
            this.encoder.addFrame(bitmap26);
            this.encoder.addFrame(bitmap27);
            this.encoder.addFrame(bitmap28);
            this.encoder.addFrame(bitmap29);
            this.encoder.addFrame(bitmap30);
            this.encoder.addFrame(bitmap31);
            this.encoder.setDelay(100);
            this.encoder.finish();
        } else if (posid == 4) {
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf1)));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf2)));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf3)));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf4)));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf5)));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf6)));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf7)));
            Bitmap bitmap18 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf8)));
            Bitmap bitmap19 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf9)));
            Bitmap bitmap20 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf10)));
            Bitmap bitmap21 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf11)));
            Bitmap bitmap22 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf12)));
            Bitmap bitmap23 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf13)));
            Bitmap bitmap24 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf14)));
            Bitmap bitmap25 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf15)));
            Bitmap bitmap26 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf16)));
            Bitmap bitmap27 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf17)));
            Bitmap bitmap28 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf18)));
            Bitmap bitmap29 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf19)));
            Bitmap bitmap30 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf20)));
            Bitmap bitmap31 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.leaf21)));
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.addFrame(bitmap18);
            this.encoder.addFrame(bitmap19);
            this.encoder.addFrame(bitmap20);
            this.encoder.addFrame(bitmap21);
            this.encoder.addFrame(bitmap22);
            this.encoder.addFrame(bitmap23);
            this.encoder.addFrame(bitmap24);
            this.encoder.addFrame(bitmap25);
            this.encoder.addFrame(bitmap26);
            this.encoder.addFrame(bitmap27);
            this.encoder.addFrame(bitmap28);
            this.encoder.addFrame(bitmap29);
            this.encoder.addFrame(bitmap30);
            this.encoder.addFrame(bitmap31);
            this.encoder.setDelay(100);
            this.encoder.finish();
        } else if (posid == 5) {
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose1)));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose2)));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose3)));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose4)));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose5)));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose6)));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose7)));
            Bitmap bitmap18 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose8)));
            Bitmap bitmap19 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose9)));
            Bitmap bitmap20 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose10)));
            Bitmap bitmap21 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose11)));
            Bitmap bitmap22 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose12)));
            Bitmap bitmap23 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose13)));
            Bitmap bitmap24 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose14)));
            Bitmap bitmap25 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rose15)));
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.addFrame(bitmap18);
            this.encoder.addFrame(bitmap19);
            this.encoder.addFrame(bitmap20);
            this.encoder.addFrame(bitmap21);
            this.encoder.addFrame(bitmap22);
            this.encoder.addFrame(bitmap23);
            this.encoder.addFrame(bitmap24);
            this.encoder.addFrame(bitmap25);
            this.encoder.setDelay(100);
            this.encoder.finish();
        } else if (posid == 6) {
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa1)));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa2)));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa3)));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa4)));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa5)));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa6)));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa7)));
            Bitmap bitmap18 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa8)));
            Bitmap bitmap19 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa9)));
            Bitmap bitmap20 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.spa10)));
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.addFrame(bitmap18);
            this.encoder.addFrame(bitmap19);
            this.encoder.addFrame(bitmap20);
            this.encoder.setDelay(100);
            this.encoder.finish();
        } else if (posid == 7) {
            Bitmap bitmap11 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl1)));
            Bitmap bitmap12 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl2)));
            Bitmap bitmap13 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl3)));
            Bitmap bitmap14 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl4)));
            Bitmap bitmap15 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl5)));
            Bitmap bitmap16 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl6)));
            Bitmap bitmap17 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl7)));
            Bitmap bitmap18 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl8)));
            Bitmap bitmap19 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl9)));
            Bitmap bitmap20 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl10)));
            Bitmap bitmap21 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl11)));
            Bitmap bitmap22 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl12)));
            Bitmap bitmap23 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl13)));
            Bitmap bitmap24 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl14)));
            // After rl1 to rl14, the last two frames both decode rl10 again, which gives 16 frames
            // in all.
            Bitmap bitmap25 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl10)));
            Bitmap bitmap26 = overlay(velronor.photoanimation.Velronor.bitmap, getBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rl10)));
            this.bos = new ByteArrayOutputStream();
            this.encoder = new AnimatedGifEncoder();
            this.encoder.start(this.bos);
            this.encoder.addFrame(bitmap11);
            this.encoder.addFrame(bitmap12);
            this.encoder.addFrame(bitmap13);
            this.encoder.addFrame(bitmap14);
            this.encoder.addFrame(bitmap15);
            this.encoder.addFrame(bitmap16);
            this.encoder.addFrame(bitmap17);
            this.encoder.addFrame(bitmap18);
            this.encoder.addFrame(bitmap19);
            this.encoder.addFrame(bitmap20);
            this.encoder.addFrame(bitmap21);
            this.encoder.addFrame(bitmap22);
            this.encoder.addFrame(bitmap23);
            this.encoder.addFrame(bitmap24);
            this.encoder.addFrame(bitmap25);
            this.encoder.addFrame(bitmap26);
            this.encoder.setDelay(100);
            this.encoder.finish();
        }

        // Returns the bytes from the branch that just ran. Each of the eight posid values
        // reachable from the strip matches a branch, so bos has always been filled by this call.
        return bos.toByteArray();
    }


    /**
     * Eight preview drawables, listed in the same index order as the branches of setimagegif and
     * processing. A new animation needs an entry here and a matching branch in both methods, or
     * the preview and the saved GIF will not match.
     */
    private void setArraylistForFrm() {
        this.frmList = new ArrayList<>();
        this.frmList.add(R.drawable.heartgif);
        this.frmList.add(R.drawable.heartimage);
        this.frmList.add(R.drawable.butgif);
        this.frmList.add(R.drawable.heart);
        this.frmList.add(R.drawable.lgif);
        this.frmList.add(R.drawable.rgif);
        this.frmList.add(R.drawable.spagif);
        this.frmList.add(R.drawable.rlgif);
    }


    private void setFrmList() {
        setArraylistForFrm();
        // The adapter gets the list built just above, so the strip shows one item per animation,
        // in index order.
        this.frameAdapter = new FrameAdapter(this, this.frmList);
        this.hlv_gif.setAdapter(this.frameAdapter);
    }

    /**
     * Sets the drawable as the GifImageView's background, not as its image source. An index
     * outside 0..7 matches no branch and leaves the current preview in place.
     */
    private void setimagegif(int posi) {
        if (posi == 0) {
            this.gif1.setBackgroundResource(R.drawable.heartgif);
        } else if (posi == 1) {
            this.gif1.setBackgroundResource(R.drawable.heartimage);
        } else if (posi == 2) {
            this.gif1.setBackgroundResource(R.drawable.butgif);
        } else if (posi == 3) {
            this.gif1.setBackgroundResource(R.drawable.heart);
        } else if (posi == 4) {
            this.gif1.setBackgroundResource(R.drawable.lgif);
        } else if (posi == 5) {
            this.gif1.setBackgroundResource(R.drawable.rgif);
        } else if (posi == 6) {
            this.gif1.setBackgroundResource(R.drawable.spagif);
        } else if (posi == 7) {
            this.gif1.setBackgroundResource(R.drawable.rlgif);
        }
    }

    private void showadmobBanner() {
        // The banner in the activity layout requests an ad only when isOnline is true. Offline it
        // is set to GONE, so it takes no space.
        AdView adView = findViewById(R.id.adView);
        if (isOnline()) {
            adView.setVisibility(View.VISIBLE);
            d_2 adRequest = new d_2.a_2().a();
            adView.a(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}
