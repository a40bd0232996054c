package app.imagecache

import java.io.ByteArrayOutputStream

// Gives direct access to the internal buffer without copying it
class ExposedByteStream : ByteArrayOutputStream(8193) {
    /**
     * Array may be longer than size(); only the first size() bytes are written.
     */
    val buffer: ByteArray
        get() = buf
}
