/*
 * Writes video frames to a channel as a Y4M stream. begin stores the track info and returns this
 * object as the handler. On the first writeFrame the stream header is written from the track's
 * width and height, and each frame then goes out as a FRAME marker followed by the sample's bytes.
 * begin must run before the first writeFrame, because the header reads frameInfo.
 */
package video.yuv;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import tq.TrackHandler;
import tq.TrackInfo;
import tq.TrackMetadata;
import tq.TrackSelector;
import uq.OutputSink;
import wq.Sample;
import wq.VideoFormat;

public final class Y4mVideoWriter implements TrackSelector, TrackHandler {

    public static final byte[] frameHeader = "FRAME\n".getBytes();

    public final WritableByteChannel channel;

    public TrackInfo frameInfo;

    public boolean headerWritten = false;

    public Y4mVideoWriter( final OutputSink channel )
    {
        this.channel = channel;
    }

    /**
     * Nothing is written at the end, and the channel is not closed here.
     */
    @Override
    public final void finish()
            throws IOException
    {

        // noop

    }

    @Override
    public final TrackHandler begin( final TrackMetadata metadata, final TrackInfo info )
    {
        frameInfo = info;
        return this;
    }

    @Override
    public final void writeFrame( final Sample frame )
            throws IOException
    {
        if ( !headerWritten ) {
            final VideoFormat format = frameInfo.format;
            // Frame rate, progressive scan and 4:2:0 chroma are fixed; a 640 by 480 track gives a
            // header starting with YUV4MPEG2 W640 H480 F25:1.
            final String header = String.format( "YUV4MPEG2 W%d H%d F25:1 Ip A0:0 C420jpeg XYSCSS=420JPEG\n", format.width, format.height );

            channel.write( ByteBuffer.wrap( header.getBytes() ) );

            headerWritten = true;
        }

        channel.write( ByteBuffer.wrap( frameHeader ) );
        // A duplicate is written so that the write advances the copy's position and leaves the
        // sample buffer's position unchanged.
        channel.write( frame.data.duplicate() );
    }

}
