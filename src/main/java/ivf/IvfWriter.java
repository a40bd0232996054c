/*
 * Writes one video track as an IVF stream through output: a picks the track, then each frame
 * passed to b is written, and the first one is preceded by the 32-byte file header. The first
 * frame's c becomes the timebase denominator, and frameCount, counting from 0, is written as each
 * frame's timestamp.
 */
package ivf;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import tq.f_2;
import tq.g_2;
import tq.h_2;

import uq.c_2;

public final class IvfWriter implements f_2, g_2 {

    public final c_2 output;

    public wq.f_2 track;

    public int timeScale;

    public int frameCount;

    public boolean headerWritten;

    public IvfWriter(c_2 output) throws IOException {
        this.output = output;
    }

    @Override
    public final g_2 a(tq.a_2 metadata, h_2 info) {
        // Only one track is accepted, and b reads the track's width and height, so a must run
        // before the first b.
        if (track != null) {
            throw new RuntimeException("IVF can not have multiple video tracks.");
        }

        track = info.a;
        return this;
    }

    @Override
    public final void b(wq.b_2 frame) throws IOException {
        c_2 out = output;
        if (!headerWritten) {
            timeScale = frame.c;

            ByteBuffer header = ByteBuffer.allocate(32);
            header.order(ByteOrder.LITTLE_ENDIAN);
            header.put((byte) 'D').put((byte) 'K').put((byte) 'I').put((byte) 'F'); // signature
            header.putShort((short) 0); // version
            header.putShort((short) 32); // begin of frames
            header.putInt(0x30385056); // V P 8 0
            header.putShort((short) track.a); // video width
            header.putShort((short) track.b); // video height
            header.putInt(timeScale); // timebase denominator
            header.putInt(1); // timebase numerator
            header.putInt(1); // duration of stream
            ((Buffer) header).clear();
            out.write(header);

            headerWritten = true;
        }

        ByteBuffer frameHeader = ByteBuffer.allocate(12);
        frameHeader.order(ByteOrder.LITTLE_ENDIAN);

        ByteBuffer frameData = frame.a();
        frameHeader.putInt(frameData.remaining());
        // Each frame header is the 4-byte payload size followed by the 8-byte frame index, so the
        // third frame gets index 2.
        frameHeader.putLong(frameCount);
        ((Buffer) frameHeader).clear();
        out.write(frameHeader);
        out.write(frameData);

        frameCount++;
    }

    @Override
    public final void finish() throws IOException {

    }
}
