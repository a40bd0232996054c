/*
 * Writes the buffer of each sample straight to the OutputSink given at construction; finish has
 * nothing to do. As a TrackSelector, createSink returns null for every track.
 */
package sink;

import java.io.IOException;

import tq.TrackHandler;
import tq.TrackInfo;
import tq.TrackMetadata;
import tq.TrackSelector;

import uq.OutputSink;

import wq.Sample;

public final class ByteSink implements TrackSelector, TrackHandler {
    public final OutputSink sink;

    public ByteSink(OutputSink sink) throws IOException {
        this.sink = sink;
    }

    @Override
    public final void finish() throws IOException {
    }

    @Override
    public final void writeBuffer(Sample sample) throws IOException {
        this.sink.write(sample.getBuffer());
    }

    @Override
    public final TrackHandler createSink(TrackMetadata tracker, TrackInfo info) {
        return null;
    }
}
