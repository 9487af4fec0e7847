/*
 * These tests cover the splash screen's timing and hand-off to MainActivity. On the home screen
 * they cover the permission request, the folder, the ads, the privacy-policy web view, the menu
 * and the back dialog, online and offline. Offline is set by clearing the active network. Time
 * moves only when a test idles the main looper, so the idle lengths pin down each delay.
 * checkActivities(true) makes intents with no handler fail, so the app's fallback toasts can be
 * checked.
 */
package velronor.photoanimation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velronor.photoanimation.Driver.*;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class SplashAndHomeTest {

    /**
     * Both storage permissions, in the order home requests them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The app name is the text of the first child of the layout's root view.
        assertEquals(splash.getString(R.string.app_name), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText());
        // At 5.9 s the loader is not up and nothing has started, so the timed flow checked by the
        // callers begins after that.
        idle(5900);
        assertFalse(splash.ArcLoader.isShowing());
        assertNull(next());
        return splash;
    }

    @Test
    public void splashOpensHomeThroughTheInterstitialOnline() {
        SplashActivity splash = splash();
        idle(100);
        // hasBeenDismissed shows the loader was shown and closed within the next 100 ms; the
        // second next() proves home was started only once.
        assertTrue(shadowOf(splash.ArcLoader).hasBeenDismissed());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeAfterOneSecondOffline() {
        offline();
        SplashActivity splash = splash();
        idle(100);
        // Offline the loader is up at 6 s and nothing starts through 6.9 s. By 7 s the loader is
        // gone and home has started, about one second of loader time.
        assertTrue(splash.ArcLoader.isShowing());
        idle(900);
        assertNull(next());
        idle(100);
        assertFalse(splash.ArcLoader.isShowing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeItsDelayOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // Back plus a full teardown before the delay; 8 s of looper time later nothing has started
        // and the loader is not showing.
        controller.pause().stop().destroy();
        idle(8000);
        assertFalse(controller.get().ArcLoader.isShowing());
        assertNull(next());
    }

    @Test
    public void homeAsksForStorageMakesTheFolderAndShowsAdsOnline() {
        MainActivity home = home();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The request uses code 10 for both permissions, and the folder exists right after
        // creation even though the permission was not granted.
        assertEquals(10, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertTrue(new File(Environment.getExternalStorageDirectory(), Velronor.app_name).isDirectory());
        idle(0);
        // idle(0) lets the ad loads finish. Online, the banner is visible, the native container
        // holds one view and its call-to-action button is invisible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        ViewGroup nativeAd = home.findViewById(R.id.native_ad_container);
        assertEquals(1, nativeAd.getChildCount());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void homeWithStorageGrantedAndOfflineAsksForNothing() {
        // With both permissions already granted, no request is made; offline, the banner is GONE
        // and the native container stays empty.
        shadowOf(app()).grantPermissions(STORAGE);
        offline();
        MainActivity home = home();
        idle(0);
        assertNull(shadowOf(home).getLastRequestedPermission());
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void privacyPolicyOpensTheWebViewOnlineAndAToastOffline() {
        MainActivity home = home();
        click(home, R.id.pp_policy);
        WebviewActivity web = open(WebviewActivity.class);
        WebView view = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(Velronor.Privecy_Link, shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returning false lets the WebView load an ordinary web link itself, with no intent
        // started.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.org/terms"));
        assertNull(next());
        // Returning true means the client handled the link itself, here with an ACTION_VIEW intent
        // for the mailto Uri.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.org"));
        Intent mail = next();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:someone@example.org", mail.getDataString());
        shadowOf(app()).checkActivities(true);
        // No handler exists for tel:, so the failed start becomes a toast and the screen stays
        // open.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:123"));
        assertEquals("No app can open this link", toast());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // Offline, the privacy button only shows a toast and starts nothing.
        offline();
        click(home, R.id.pp_policy);
        assertEquals("No Internet Connection..", toast());
        assertNull(next());
    }

    /** Opens the home menu and taps its item at that position. */
    private void menu(MainActivity home, int position) {
        click(home, R.id.pop_menu);
        // The latest popup's content is a ListView of the menu's MenuItems, in the order Share,
        // More Apps, Rate Us.
        ListView items = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals(new String[]{"Share", "More Apps", "Rate Us"}[position], ((MenuItem) items.getAdapter().getItem(position)).getTitle().toString());
        items.performItemClick(null, position, position);
    }

    @Test
    public void homeMenuSharesTheBannerAndOpensTheStorePages() {
        MainActivity home = home();
        menu(home, 0);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // The shared text is the app name, then " Developed By :", then the store link.
        assertEquals(Velronor.app_name + " Developed By :" + Velronor.app_link, send.getStringExtra(Intent.EXTRA_TEXT));

        menu(home, 1);
        assertEquals(Velronor.acc_link, next().getDataString());

        menu(home, 2);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Velronor.app_link, store.getDataString());
        // Only the NEW_TASK bit is checked, so other flags may be set.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        shadowOf(app()).checkActivities(true);
        // With no handler, the Rate Us start fails and a toast shows instead.
        menu(home, 2);
        assertEquals("You don't have Google Play installed", toast());

        offline();
        // Offline, More Apps shows the no-internet toast and starts nothing.
        menu(home, 1);
        assertEquals("No Internet Connection..", toast());
        assertNull(next());
    }

    /** The media store as it answers an app that may not write to storage. */
    public static class DeniedMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * insert answers with row id 1 but openFile throws, so a caller gets a Uri back and then
         * fails to open it.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException { throw new FileNotFoundException("Permission denied"); }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void homeMenuShareWithoutStorageShowsAToast() {
        MainActivity home = home();
        // Registered under MediaStore.AUTHORITY, this provider answers the app's media store calls
        // in this test.
        Robolectric.setupContentProvider(DeniedMediaStore.class, MediaStore.AUTHORITY);
        menu(home, 0);
        assertEquals("Allow storage to share the app", toast());
        assertNull(next());
    }

    @Test
    public void homeBackShowsTheExitDialogAfterTheAdStep() {
        MainActivity home = home();
        home.onBackPressed();
        // The first dialog after back is a loader; after idle(0) it is gone and a separate exit
        // dialog shows.
        Dialog loader = dialog();
        assertTrue(loader.isShowing());
        idle(0);
        Dialog exit = dialog();
        assertNotSame(loader, exit);
        assertFalse(loader.isShowing());
        assertEquals("Are You Sure leave this App...?", ((TextView) exit.findViewById(R.id.txt_dia)).getText().toString());
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // The reset makes dialog() return the dialog opened by the second back, not the first.
        ShadowDialog.reset();
        home.onBackPressed();
        idle(0);
        dialog().findViewById(R.id.btn_rate).performClick();
        // The rate button closes the dialog and opens the store link.
        assertFalse(dialog().isShowing());
        assertEquals(Velronor.app_link, next().getDataString());
    }
}
