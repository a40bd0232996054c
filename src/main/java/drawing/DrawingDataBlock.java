/*
 * Stores a drawing block as four bounds plus an optional byte payload, encoded as a chunk sequence
 * after the base block's own data. readFrom and writeTo each call the superclass first. They then
 * read or write a ChunkSequence whose size chunk holds the bounds and may nest a payload chunk,
 * and on write an end chunk follows. blockType is carried on the ChunkSequence in both directions.
 */
package drawing;

import block.BaseBlock;

import chunk.ChunkBase;
import chunk.ChunkReader;
import chunk.ChunkSequence;
import chunk.EndChunk;
import chunk.PayloadChunk;
import chunk.SizeChunk;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import support.ChunkParser;

public final class DrawingDataBlock extends BaseBlock {
    public int blockType;
    public int right;
    public int bottom;
    public ByteBuffer payload;
    public int left;
    public int top;

    @Override
    public final void readFrom(ByteBuffer buffer) {
        super.readFrom(buffer);
        ChunkSequence chunkSequence = (ChunkSequence) ChunkParser.readChunkSequence(buffer);
        this.blockType = chunkSequence.blockType;
        // The size chunk is fetched by key 4 from the sequence, and the payload chunk by key 5
        // from inside the size chunk, matching the nesting that writeTo produces.
        SizeChunk sizeChunk = (SizeChunk) ChunkReader.getChunk(chunkSequence, 4);
        this.left = sizeChunk.left;
        this.top = sizeChunk.top;
        this.right = sizeChunk.right;
        this.bottom = sizeChunk.bottom;
        PayloadChunk payloadChunk = (PayloadChunk) ChunkReader.getChunk(sizeChunk, 5);
        // When no payload chunk is found, payload is set to null.
        this.payload = payloadChunk != null ? payloadChunk.payload : null;
    }

    @Override
    public final void writeTo(ByteBuffer buffer) {
        super.writeTo(buffer);
        ByteBuffer payloadBuffer = this.payload;
        // A payload with no remaining bytes is treated like null: both cases write a size chunk
        // with an empty child list and no payload chunk.
        if (payloadBuffer != null && payloadBuffer.remaining() > 0) {
            ArrayList<ChunkBase> chunks = new ArrayList<>();
            ArrayList<ChunkBase> payloadChunks = new ArrayList<>();
            payloadChunks.add(new PayloadChunk(this.payload));
            chunks.add(new SizeChunk(this.left, this.top, this.right, this.bottom, payloadChunks));
            chunks.add(new EndChunk());
            ChunkSequence chunkSequence = new ChunkSequence(this.blockType, chunks);
            chunkSequence.writeTo(buffer);
            return;
        }
        ArrayList<ChunkBase> chunks = new ArrayList<>();
        chunks.add(new SizeChunk(this.left, this.top, this.right, this.bottom, new ArrayList<>()));
        chunks.add(new EndChunk());
        ChunkSequence chunkSequence = new ChunkSequence(this.blockType, chunks);
        chunkSequence.writeTo(buffer);
    }

    /**
     * Reports a fixed header length of 64 for every instance.
     */
    @Override
    public final int getHeaderLength() {
        return 64;
    }
}
