/*
 * Encodes one Android Bitmap per call as a video frame. The pixels are read into a per-thread int
 * array and packed as three signed bytes per pixel into an RGB picture. If the encoder needs
 * another colour space, the picture is converted into a spare taken from the pool in field f. The
 * encoded bytes are copied into a packet stamped with the running timestamp and frame number. Each
 * call advances both, so calls must come in frame order.
 */
package image;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import tq.b_2;
import tq.h_2;
import tq.i_2;

import uq.c_2;

import wq.d_2;
import wq.f_2;

public final class BitmapImageEncoder extends aq.a_2 {

    public BitmapImageEncoder(c_2 outputSink, d_2 videoFormat) throws IOException {
        super(outputSink, videoFormat);
    }

    public final void encode(Bitmap bitmap) throws IOException {
        ThreadLocal<ir.a_2> pixelBuffers = ir.a_2.b;
        ir.a_2 pixelBuffer = pixelBuffers.get();
        if (pixelBuffer == null) {
            pixelBuffer = new ir.a_2();
            pixelBuffers.set(pixelBuffer);
        }
        wq.c_2 picture;
        if (bitmap == null) {
            picture = null;
        } else {
            picture = wq.c_2.a(bitmap.getWidth(), bitmap.getHeight(), wq.a_2.h);
            byte[] planeData = picture.d[0];
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] cachedPixels = pixelBuffer.a;
            // The array is reallocated only when the pixel count changes, so 640×480 frames on one
            // thread share a single 307,200-int array.
            if (cachedPixels == null || cachedPixels.length != width * height) {
                pixelBuffer.a = new int[width * height];
            }
            int[] pixels = pixelBuffer.a;
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            int pixelIndex = 0;
            int dataIndex = 0;
            // Neither index resets per row: getPixels was given a stride equal to the width, so
            // rows lie back to back, and the plane fills at three bytes per pixel.
            for (int row = 0; row < bitmap.getHeight(); row++) {
                int column = 0;
                while (column < bitmap.getWidth()) {
                    // Alpha is dropped; for example, 0xFF80FF00 gives R 0, G 127, B −128.
                    int color = pixels[pixelIndex];
                    // Channels are stored shifted into the signed byte range
                    planeData[dataIndex] = (byte) ((color >> 16 & 0xFF) - 128);
                    planeData[dataIndex + 1] = (byte) ((color >> 8 & 0xFF) - 128);
                    planeData[dataIndex + 2] = (byte) ((color & 0xFF) - 128);
                    column++;
                    pixelIndex++;
                    dataIndex += 3;
                }
            }
        }
        if (picture.a != wq.a_2.h) { // if not rgb colorspace
            throw new IllegalArgumentException("The input images is expected in RGB color.");
        }
        cq.c_2 encoder = this.e;
        wq.a_2 targetColor = encoder.a();
        cq.b_2 pictureStore = this.f;
        cq.a_2 converted;
        // A null target colour means the picture is encoded as it is, wrapped with count 0, so it
        // never enters the pool.
        if (targetColor != null) {
            ArrayList pool = pictureStore.a;
            Iterator iterator = pool.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                int pictureWidth = picture.b;
                int pictureHeight = picture.c;
                if (hasNext) {
                    wq.c_2 candidate = (wq.c_2) iterator.next();
                    // Only a spare with the same width, height and colour space is reused, and it
                    // is removed from the pool so no other frame takes it; with no match, a new
                    // picture is allocated.
                    if (candidate.b != pictureWidth || candidate.c != pictureHeight || candidate.a != targetColor) {
                        continue;
                    }
                    pool.remove(candidate);
                    converted = new cq.a_2(candidate, 1);
                } else {
                    converted = new cq.a_2(wq.c_2.a(pictureWidth, pictureHeight, targetColor), 1);
                }
                this.a.a(picture, converted.a);
                break;
            }
        } else {
            converted = new cq.a_2(picture, 0);
        }
        long timestamp = this.c;
        d_2 frameRate = this.d;
        int timescale = frameRate.a;
        int duration = frameRate.b;
        long frameDuration = duration;
        long frameNumber = this.b;
        int keyFrameType = 1;
        b_2 codecState = encoder.f;
        boolean enabled = codecState.a;
        wq.c_2 encodedPicture = converted.a;

        if (enabled) {
            tq.a_2 trackCodec = encoder.e;

            if (trackCodec != null) {
                ThreadLocal<ByteBuffer> outputBuffers = encoder.g;
                ByteBuffer outputBuffer = outputBuffers.get();
                int bufferSize = encoder.h.b(encodedPicture);
                // The per-thread output buffer grows only when this picture needs more than its
                // capacity, so each thread keeps its largest buffer; clear resets position and
                // limit before reuse.
                if (outputBuffer == null || bufferSize > outputBuffer.capacity()) {
                    outputBuffer = ByteBuffer.allocate(bufferSize);
                    outputBuffers.set(outputBuffer);
                }
                ((Buffer) outputBuffer).clear();

                boolean stillEnabled = codecState.a;
                i_2.a_2 encodedFrame;
                if (!stillEnabled) {
                    encodedFrame = null;
                } else {
                    encodedFrame = encoder.h.a(encodedPicture, outputBuffer);
                }

                ByteBuffer encodedData = encodedFrame.a;
                // A separate copy keeps the packet's bytes apart from buffers the encoder reuses
                // on the next call; duplicate() leaves encodedData's position unchanged.
                ByteBuffer packetData = ByteBuffer.allocate(encodedData.remaining());
                packetData.put(encodedData.duplicate());
                ((Buffer) packetData).flip();

                wq.b_2 packet = new wq.b_2(packetData, timestamp, timescale, frameDuration, frameNumber, 1, 0);
                // The frame type is 1 when encodedFrame.b is true, otherwise 2.
                packet.f = !encodedFrame.b ? 2 : keyFrameType;
                f_2 frameSize = new f_2(encodedPicture.b, encodedPicture.c);

                h_2 trackInfo = new h_2();
                trackInfo.a = frameSize;

                if (stillEnabled) {
                    // The track is created once, on the first packet, from the first encoded
                    // picture's frame size.
                    if (encoder.c == null) {
                        encoder.c = encoder.b.a(trackCodec, trackInfo);
                    }

                    encoder.c.b(packet);
                    encoder.d = true;
                }
            }
        }

        if (targetColor != null) {
            // The count of 1 set at conversion drops to 0 here, so the spare has g cleared and
            // returns to the pool for a later frame of the same size and colour.
            if (--converted.b <= 0) {
                encodedPicture.g = null;

                pictureStore.a.add(encodedPicture);
            }
        }
        this.c += duration;
        this.b++;
    }
}
