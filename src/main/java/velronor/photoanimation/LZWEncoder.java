/*
 * Compresses an array of 8-bit pixel indices with variable-width LZW and writes the result as GIF
 * image data: a code-size byte, length-prefixed packets, and a zero terminator. encode resets the
 * pixel cursor and calls compress. compress pulls pixels through nextPixel, looks up
 * prefix-plus-pixel strings in an open-addressed hash table, and passes each code to writeCode.
 * writeCode packs codes lowest bit first, widens them as the table fills, and feeds bytes to
 * addByte and flushBuffer. All state sits in shared fields, so encode calls on one instance must
 * not overlap.
 */
package velronor.photoanimation;

import java.io.IOException;
import java.io.OutputStream;

/**
 * LZW compressor for GIF image data.
 */
public class LZWEncoder {

    /**
     * Returned by nextPixel after all imgW * imgH pixels are read. No real pixel equals it,
     * because pixels are masked to 0..255.
     */
    public static final int EOF = -1;
    public int imgW;
    public int imgH;
    public byte[] pixAry;
    public int initCodeSize;
    public int remaining;
    public int curPixel;
    public int initBits;

    public int clearCode;

    public int maxBits = 12;

    public int maxTableSize = 4096;
    public int codeSize;

    public int maxCode;
    public int eofCode;
    
    public int[] hashKeys = new int[5003];
    public int[] hashCodes = new int[5003];
    public int hashSize = 5003;


    public int freeCode = 0;


    public boolean clearPending = false;

    public int accumulator = 0;

    public int bitCount = 0;

    public int[] bitMasks = {
            0x0000, 0x0001, 0x0003, 0x0007, 0x000F,
            0x001F, 0x003F, 0x007F, 0x00FF,
            0x01FF, 0x03FF, 0x07FF, 0x0FFF,
            0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF
    };

    public byte[] packetBuffer = new byte[256];
    public int bufferCount;

    public LZWEncoder(int width, int height, byte[] pixels, int codeSize) {
        imgW = width;
        imgH = height;
        pixAry = pixels;
        // Code sizes below 2 are raised to 2. encode writes this value and passes one more than it
        // to compress as the starting width.
        initCodeSize = Math.max(2, codeSize);
    }

    // Retrieve next pixel from input stream
    private int nextPixel() {
        // remaining and curPixel are set by encode, so compress must run after that reset.
        if (remaining == 0) return EOF;

        --remaining;

        byte pix = pixAry[curPixel++];

        // The mask maps signed bytes to 0..255, so indices of 128 and above do not come out
        // negative.
        return pix & 0xff;
    }

    public final int bitMask(int bits) {
        return (1 << bits) - 1;
    }

    public void addByte(byte c, OutputStream os) throws IOException {
        packetBuffer[bufferCount++] = c;
        // Flushing at 254 bytes keeps each packet under the 255-byte limit of a GIF sub-block.
        if (bufferCount >= 254) flushBuffer(os);
    }

    // Compress and write the pixel data
    public void compress(int initBits, OutputStream os) throws IOException {
        // initial bits
        this.initBits = initBits;

        // Set up the necessary values
        clearPending = false;
        codeSize = this.initBits;
        maxCode = bitMask(codeSize);

        // With initCodeSize 8, compress gets 9 bits. clearCode is then 256, eofCode 257, the first
        // free table code 258, and maxCode 511.
        clearCode = 1 << (initBits - 1);
        eofCode = clearCode + 1;
        freeCode = clearCode + 2;

        // clear packet
        bufferCount = 0;

        int ent = nextPixel();

        // For hashSize 5003 the doubling loop runs four times (5003 up to 80048), so hshift ends
        // as 4. (c << 4) ^ ent then stays below 4096 for any pixel and any code up to 4095, which
        // is inside the table.
        int hshift = 0;
        for (int fcode = hashSize; fcode < 65536; fcode *= 2)
            ++hshift;
        hshift = 8 - hshift;    // set hash code range bound

        int hsize = hashSize;
        clearHashTable(hsize); // clear hash table

        writeCode(clearCode, os);

        outer_loop:
        while (true) {
            int c = nextPixel();

            if (c == EOF)
                break;

            // The prefix code sits in the low 12 bits and the next pixel above them, so each
            // prefix-plus-pixel string gets one key.
            int fcode = (c << maxBits) + ent;
            int i = (c << hshift) ^ ent;    // xor hashing

            if (hashKeys[i] == fcode) {
                ent = hashCodes[i];
                continue;
            } else if (hashKeys[i] >= 0) { // non-empty slot
                // On a collision the probe steps backwards by hsize - i and wraps at zero. It
                // stops at the key or at an empty slot marked -1.
                int disp = hsize - i;   // secondary hash
                if (i == 0)
                    disp = 1;
                do {
                    if ((i -= disp) < 0)
                        i += hsize;

                    if (hashKeys[i] == fcode) {
                        ent = hashCodes[i];
                        continue outer_loop;
                    }
                } while (hashKeys[i] >= 0);
            }
            // The string is new here. The prefix code is emitted, the string restarts from c, and
            // the new string is stored while codes remain; otherwise the table is reset.
            writeCode(ent, os);
            ent = c;

            if (freeCode < maxTableSize) {
                hashCodes[i] = freeCode++; // code -> hashtable
                hashKeys[i] = fcode;
            } else
                emitClear(os);
        }

        // Put out the final code.
        writeCode(ent, os);
        // writeCode flushes the last partial byte and packet when it receives eofCode.
        writeCode(eofCode, os);
    }

    public void emitClear(OutputStream os) throws IOException {
        clearHashTable(hashSize);
        freeCode = clearCode + 2;
        clearPending = true;

        writeCode(clearCode, os);
    }

    public void clearHashTable(int hsize) {
        for (int i = 0; i < hsize; ++i)
            hashKeys[i] = -1;
    }

    public void writeCode(int c, OutputStream os) throws IOException {
        // Keeps only the bitCount bits still waiting before the new code is ORed in above them.
        accumulator &= bitMasks[bitCount];

        if (bitCount > 0)
            accumulator |= (c << bitCount);
        else
            accumulator = c;

        bitCount += codeSize;

        while (bitCount >= 8) {
            addByte((byte) (accumulator & 0xff), os);
            accumulator >>= 8;
            bitCount -= 8;
        }

        // If the next entry is going to be too big for the code size,
        // then increase it, if possible.

        if (freeCode > maxCode || clearPending) {
            // After a clear the width drops back to initBits. Otherwise it grows by one bit; at 12
            // bits maxCode becomes 4096, so freeCode can no longer exceed it.
            if (clearPending) {
                maxCode = bitMask(codeSize = initBits);
                clearPending = false;
            } else {
                ++codeSize;
                maxCode = (codeSize == maxBits) ? maxTableSize : bitMask(codeSize);
            }
        }

        // Leftover bits go out as a final zero-padded byte.
        if (c == eofCode) {
            // At EOF, write the rest of the buffer.
            while (bitCount > 0) {
                addByte((byte) (accumulator & 0xff), os);
                accumulator >>= 8;
                bitCount -= 8;
            }

            flushBuffer(os);
        }
    }

    public void encode(OutputStream os) throws IOException {
        os.write(initCodeSize); // write "initial code size" byte
        remaining = imgW * imgH; // reset navigation variables
        curPixel = 0;
        compress(initCodeSize + 1, os); // compress and write the pixel data
        os.write(0); // write block terminator
    }

    /**
     * Writes a count byte followed by that many data bytes. An empty buffer writes nothing.
     */
    public void flushBuffer(OutputStream os) throws IOException {
        if (bufferCount > 0) {
            os.write(bufferCount);
            os.write(packetBuffer, 0, bufferCount);
            bufferCount = 0;
        }
    }
}
