package velronor.photoanimation;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Writes a looping GIF89a, one image per addFrame. The frames are written at finish(), so the
 * delay set last applies to all of them. Colours go through a fixed 3-3-2 palette (8 reds, 8
 * greens, 4 blues); the image data through LZWEncoder.
 */
public class AnimatedGifEncoder {

    public OutputStream out;
    /**
     * Frame delay in hundredths of a second.
     */
    public int delay = 0;
    public ArrayList<byte[]> frames = new ArrayList<>();
    public int width;
    public int height;

    public void start(OutputStream os) {
        out = os;
        frames.clear();
    }

    /**
     * Keeps the frame as palette indexes. The first frame sets the size of the image.
     */
    public void addFrame(Bitmap im) {
        if (frames.isEmpty()) {
            width = im.getWidth();
            height = im.getHeight();
        }
        int[] argb = new int[width * height];
        im.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int r = (argb[i] >> 16) & 0xff;
            int g = (argb[i] >> 8) & 0xff;
            int b = argb[i] & 0xff;
            indexed[i] = (byte) ((((r * 7 + 127) / 255) << 5) | (((g * 7 + 127) / 255) << 2) | ((b * 3 + 127) / 255));
        }
        frames.add(indexed);
    }

    public void setDelay(int ms) {
        delay = Math.round(ms / 10.0f);
    }

    /**
     * Writes the header, the palette, the loop and every frame, then the trailer. Returns false
     * when the stream fails.
     */
    public boolean finish() {
        try {
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(width);
            writeShort(height);
            // Global colour table of 256 entries, 8 bits per primary; background 0; no aspect.
            out.write(0xF7);
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                out.write(((i >> 5) & 7) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            // NETSCAPE2.0 extension: loop for ever.
            out.write(0x21);
            out.write(0xFF);
            out.write(11);
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(3);
            out.write(1);
            writeShort(0);
            out.write(0);
            for (byte[] indexed : frames) {
                // Graphic control extension: the delay, no transparency.
                out.write(0x21);
                out.write(0xF9);
                out.write(4);
                out.write(0);
                writeShort(delay);
                out.write(0);
                out.write(0);
                // Image descriptor: the whole image, no local colour table.
                out.write(0x2C);
                writeShort(0);
                writeShort(0);
                writeShort(width);
                writeShort(height);
                out.write(0);
                new LZWEncoder(width, height, indexed, 8).encode(out);
            }
            out.write(0x3B);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
