/*
 * These tests walk the photo-to-GIF path in Robolectric: the home screen's pick request,
 * CropActivity's crop, EditingActivity's list of animations, its save, and its back dialogs. The
 * saved GIF is read back through ImageIO, and one more test checks that AnimatedGifEncoder
 * round-trips palette colours directly. The helpers chain, pick feeding crop feeding editing, so
 * each test starts from a freshly picked photo. The picked bytes are served by registering a
 * stream for a fixed content Uri with Robolectric's content resolver.
 */
package velronor.photoanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velronor.photoanimation.Driver.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import velronor.photoanimation.view.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class PhotoToGifTest {

    /**
     * Not a palette colour, so the checks below need tolerances: the 3-3-2 palette turns it into
     * 72, 182, 85.
     */
    private static final int GREEN = Color.rgb(60, 179, 113);
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    /** 300x200: red on the left, green in the middle 200x200, blue on the right. */
    private static byte[] photo() {
        // The 300x200 shape makes the centred 200x200 square all green, so a wrong crop offset
        // would pull red or blue into the edges checked below.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREEN);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 50; x++) {
                photo.setPixel(x, y, Color.RED);
                photo.setPixel(299 - x, y, Color.BLUE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Start on the home screen, then the gallery answers with those bytes. */
    private static Intent pick(byte[] picked) {
        MainActivity home = home();
        click(home, R.id.start);
        // The next() below takes the picker out of the started-activity queue, so the intent
        // returned at the end is the one the result started.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
        assertEquals(1, picker.requestCode);
        next();
        shadowOf(app().getContentResolver()).registerInputStream(PICKED, new ByteArrayInputStream(picked));
        // Delivered with RESULT_OK for the picker's own intent; the data Uri is what must end up
        // in the "image_Uri" extra.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        return next();
    }

    private static CropActivity crop() {
        return Robolectric.buildActivity(CropActivity.class, pick(photo())).setup().get();
    }

    private static EditingActivity editing() {
        click(crop(), R.id.btn_done);
        return open(EditingActivity.class);
    }

    @Test
    public void startOpensTheGalleryAndCropGetsThePick() {
        Intent crop = pick(photo());
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(PICKED.toString(), crop.getStringExtra("image_Uri"));
    }

    @Test
    public void cropShowsTheCentredSquareAndEditingGetsIt() {
        CropActivity crop = crop();
        Bitmap photo = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.iv_crop)).getDrawable()).getBitmap();
        click(crop, R.id.btn_done);
        EditingActivity editing = open(EditingActivity.class);
        // assertSame shows the bitmap is handed on by reference to both the static slot and the
        // editing preview.
        assertSame(photo, Velronor.bitmap);
        assertSame(photo, ((BitmapDrawable) ((ImageView) editing.findViewById(R.id.iv_frm)).getDrawable()).getBitmap());
        assertEquals(500, photo.getWidth());
        assertEquals(500, photo.getHeight());
        // Row 250 at x 0 and 499 comes from source columns 50 and 249, the square's edges; green
        // there shows neither the red nor the blue band got in.
        assertEquals(GREEN, photo.getPixel(0, 250));
        assertEquals(GREEN, photo.getPixel(499, 250));
    }

    @Test
    public void aPickThatIsNoImageClosesCropWithAToast() {
        Intent crop = pick("not an image".getBytes());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        assertEquals("Can't open this image", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editingListsTheEightAnimationsAndPreviewsTheTappedOne() {
        EditingActivity editing = editing();
        HorizontalListView list = editing.findViewById(R.id.hlv_gif);
        assertEquals(8, list.getAdapter().getCount());
        // performItemClick goes through the Gallery's item-click listener as a tap would, with
        // position and id both 3.
        list.performItemClick(null, 3, 3);
        assertEquals(3, editing.posid);
        // getView with a null convertView builds a fresh ImageView, so its background reflects the
        // adapter's current selection: amber for 3, transparent for 0.
        assertEquals(Color.parseColor("#FFC107"), ((ColorDrawable) list.getAdapter().getView(3, null, list).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) list.getAdapter().getView(0, null, list).getBackground()).getColor());
        Bitmap preview = ((BitmapDrawable) editing.findViewById(R.id.gif1).getBackground()).getBitmap();
        assertEquals(Color.parseColor("#8E24AA"), preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));
    }

    /** Saves the animation at that position, then reads the GIF that SaveShare is to show. */
    private static ImageReader save(int position) throws Exception {
        EditingActivity editing = editing();
        ((HorizontalListView) editing.findViewById(R.id.hlv_gif)).performItemClick(null, position, position);
        click(editing, R.id.iv_save);
        Dialog process = dialog();
        assertTrue(process.isShowing());
        // The progress dialog stays up while the GIF is written off the main thread; waitFor pumps
        // the looper until it is dismissed.
        waitFor(() -> !process.isShowing());
        // One more idle runs what the end of the save posted, here the start of SaveShare.
        idle(0);
        assertEquals(SaveShare.class.getName(), next().getComponent().getClassName());
        File gif = new File(Velronor.shareuri);
        assertEquals(new File(Environment.getExternalStorageDirectory(), Velronor.app_name), gif.getParentFile());
        assertTrue(gif.getName().matches("Heart_\\d{8}_\\d{6}\\.gif"));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        return reader;
    }

    private static void assertFrames(ImageReader reader, int frames, String delay) throws Exception {
        assertEquals(frames, reader.getNumImages(true));
        for (int i = 0; i < frames; i++) {
            BufferedImage frame = reader.read(i);
            assertEquals(500, frame.getWidth());
            assertEquals(500, frame.getHeight());
            // This is the JDK GIF reader's per-image metadata tree, whose GraphicControlExtension
            // holds delayTime in hundredths of a second.
            IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            assertEquals(delay, ((IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime"));
            // The frames' shapes never reach the top right corner: the photo shows there.
            int rgb = frame.getRGB(499, 0);
            // Each tolerance is about half a palette step: 255/7 is about 36 for red and green,
            // and 255/3 is 85 for blue. GREEN (60, 179, 113) maps to levels 2, 5, 1 and back to
            // 72, 182, 85, which is off by 12, 3 and 28.
            assertEquals(Color.red(GREEN), (rgb >> 16) & 0xff, 18);
            assertEquals(Color.green(GREEN), (rgb >> 8) & 0xff, 18);
            assertEquals(Color.blue(GREEN), rgb & 0xff, 43);
        }
    }

    @Test
    public void saveWritesTheFirstAnimationAsAGifOverThePhotoAndOpensSaveShare() throws Exception {
        // "10" hundredths is 0.1 s; setDelay rounds ms / 10, so any value from 95 to 104 ms gives
        // it.
        assertFrames(save(0), 8, "10");
    }

    @Test
    public void saveWritesEachFrameOfTheThirdAnimationWithItsOwnDelay() throws Exception {
        // A delayTime of 0 is the field's start value or a setDelay below 5 ms, since 4 / 10
        // rounds to 0 and 5 / 10 to 1.
        assertFrames(save(2), 22, "0");
    }

    @Test
    public void aSaveThatCanNotBeWrittenStaysOnEditingWithAToast() throws Exception {
        // A file stands where the app's folder should be, so the GIF can't be written.
        new File(Environment.getExternalStorageDirectory(), Velronor.app_name).createNewFile();
        EditingActivity editing = editing();
        click(editing, R.id.iv_save);
        Dialog process = dialog();
        waitFor(() -> !process.isShowing());
        // Two seconds of looper time let delayed work run before the toast, the loader and the
        // started activities are checked.
        idle(2000);
        assertEquals("Can't save the GIF", toast());
        assertFalse(editing.ArcLoader.isShowing());
        assertNull(next());
    }

    @Test
    public void editingBackAsksFirstAndGoesBackAfterTheAdStep() {
        EditingActivity editing = editing();
        click(editing, R.id.iv_Back);
        Dialog discard = dialog();
        assertEquals("Are You Sure ? \nDiscard this Image !", ((TextView) discard.findViewById(R.id.txt_dia)).getText().toString());
        TextView stay = discard.findViewById(R.id.btn_no);
        assertEquals("Stay Here", stay.getText().toString());
        stay.performClick();
        assertFalse(discard.isShowing());
        assertFalse(editing.isFinishing());

        editing.onBackPressed();
        Dialog again = editing.dialog1;
        TextView goBack = again.findViewById(R.id.btn_yes);
        assertEquals("Go Back", goBack.getText().toString());
        goBack.performClick();
        // Go Back does not finish at once; the finish comes from work posted to the main looper,
        // which idle(0) runs.
        assertFalse(editing.isFinishing());
        idle(0);
        assertTrue(editing.isFinishing());
        assertFalse(again.isShowing());
    }

    @Test
    public void encoderKeepsPaletteColoursExactPastAFullLzwTable() throws Exception {
        int width = 200, height = 150;
        // 30000 random indexes make far more new strings than the 4096 codes GIF LZW allows, so
        // the encoder must clear and restart its table mid-image.
        int[] pixels = new int[width * height];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            int index = random.nextInt(256);
            // Each colour comes from the same formula as the encoder's colour table, so quantising
            // it gives back its own index: red level 3 is 765 / 7 = 109, and (109 * 7 + 127) / 255
            // = 3.
            pixels[i] = Color.rgb(((index >> 5) & 7) * 255 / 7, ((index >> 2) & 7) * 255 / 7, (index & 3) * 255 / 3);
        }
        Bitmap image = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder.start(out);
        encoder.addFrame(image);
        assertTrue(encoder.finish());
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        for (int i = 0; i < pixels.length; i++) {
            assertEquals(pixels[i], decoded.getRGB(i % width, i / width));
        }
    }
}
