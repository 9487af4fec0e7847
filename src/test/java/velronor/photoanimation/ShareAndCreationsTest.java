/*
 * These tests check the screens after a save: SaveShare's share menu, the album button on home,
 * SaveShare's creations row and the MyCreation grid. The GIFs are real files written by
 * Driver.savedGif with the app's own encoder and a fixed last-modified time, so sort order is
 * known. SaveShare is built with no intent, because it takes its file from the static
 * Velronor.shareuri.
 */
package velronor.photoanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velronor.photoanimation.Driver.*;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareAndCreationsTest {

    private static SaveShare saveShare(File gif) {
        Velronor.shareuri = gif.getPath();
        return Robolectric.buildActivity(SaveShare.class).setup().get();
    }

    /** Opens the boom menu and taps its button at that position; returns what it started. */
    private static Intent boom(SaveShare share, int position) {
        click(share, R.id.boom);
        // The menu's buttons are the children of the first view in the latest dialog's content.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, buttons.getChildCount());
        buttons.getChildAt(position).performClick();
        assertFalse(dialog().isShowing());
        return next();
    }

    @Test
    public void saveShareShowsTheGifAndSendsItToEachTarget() throws Exception {
        File gif = savedGif("Heart_20261217_120000.gif", 1000);
        SaveShare share = saveShare(gif);
        assertEquals(gif.getPath(), ((TextView) share.findViewById(R.id.ic_path)).getText().toString());
        ImageView image = share.findViewById(R.id.ivFinalImage);
        waitFor(() -> image.getDrawable() instanceof GifDrawable);

        // A null target marks the button that goes through a chooser; its wrapped SEND intent is
        // then checked like the others, with no package set.
        String[] targets = {"com.instagram.android", "com.whatsapp", null, "com.bsb.hike", "com.facebook.katana"};
        for (int i = 0; i < targets.length; i++) {
            Intent send = boom(share, i);
            if (targets[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, send.getAction());
                send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(targets[i], send.getPackage());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The file goes out as a content Uri of the app's provider rather than a raw path,
            // with the file name at its end.
            assertEquals("content", uri.getScheme());
            assertEquals("velronor.photoanimation.provider", uri.getAuthority());
            assertTrue(uri.getPath().endsWith("/" + gif.getName()));
        }

        // From here an intent that no activity handles throws ActivityNotFoundException, so the
        // second button shows its not-installed toast instead.
        shadowOf(app()).checkActivities(true);
        boom(share, 1);
        assertEquals("WhatsApp doesn't installed", toast());

        share.onBackPressed();
        // Back on SaveShare does not finish it at once.
        assertFalse(share.isFinishing());
    }

    @Test
    public void albumOnHomeOpensMyCreationAfterTheAdStepOnlineAndOffline() {
        MainActivity home = home();
        click(home, R.id.album);
        idle(0);
        assertEquals(MyCreation.class.getName(), next().getComponent().getClassName());

        offline();
        click(home, R.id.album);
        // Offline, nothing is started at 999 ms and the start comes at 1000 ms; online, one
        // idle(0) was enough.
        idle(999);
        assertNull(next());
        idle(1);
        assertEquals(MyCreation.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void creationRowOnSaveShareOpensMyCreationInANewTaskOnlineAndOffline() throws Exception {
        File gif = savedGif("Heart_20261217_120000.gif", 1000);
        for (boolean online : new boolean[]{true, false}) {
            if (!online) {
                offline();
            }
            SaveShare share = saveShare(gif);
            click(share, R.id.cration);
            idle(online ? 0 : 1000);
            Intent creations = next();
            assertEquals(MyCreation.class.getName(), creations.getComponent().getClassName());
            // The flags must be exactly these two, so MyCreation starts on a cleared task.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, creations.getFlags());
            assertTrue(share.isFinishing());
        }
    }

    @Test
    public void myCreationListsTheSavedGifsNewestFirstAndOpensTheTappedOne() throws Exception {
        // The timestamps are 1000 seconds apart, and the later one must come first.
        File older = savedGif("Heart_20261216_090000.gif", 1000000);
        File newer = savedGif("Heart_20261217_090000.gif", 2000000);
        MyCreation creations = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView grid = creations.findViewById(R.id.gv_creation);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, grid.getAdapter().getItem(0));
        // Position 1 is the older file after the newest-first sort.
        grid.performItemClick(null, 1, 1);
        assertEquals(older.getPath(), Velronor.shareuri);
        SaveShare share = open(SaveShare.class);
        assertEquals(older.getPath(), ((TextView) share.findViewById(R.id.ic_path)).getText().toString());
    }

    @Test
    public void myCreationWithNoSavedGifIsEmpty() {
        MyCreation creations = Robolectric.buildActivity(MyCreation.class).setup().get();
        // With no GIF written, the folder listing yields nothing and the grid is empty.
        assertEquals(0, ((GridView) creations.findViewById(R.id.gv_creation)).getAdapter().getCount());
    }
}
