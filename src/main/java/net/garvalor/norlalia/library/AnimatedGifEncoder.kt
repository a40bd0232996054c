package net.garvalor.norlalia.library

import android.graphics.Bitmap
import java.io.OutputStream

/**
 * Writes an animated GIF (GIF89a) frame by frame with one global color table. colorMap holds
 * r, g, b bytes per palette color; colors of the first frame that it lacks are added after them,
 * up to 256 in all. Entry 0 of a given colorMap is the transparent color: a fully transparent
 * pixel gets index 0 and any other pixel the nearest table color from entry 1 on, so a drawing
 * whose colors all stand in the table keeps them exactly. start, then setRepeat / setDelay and addFrame, then finish.
 */
class AnimatedGifEncoder(
    colorMap: ByteArray,
    private val width: Int,
    private val height: Int
) {
    private val colors = ArrayList<Int>()
    private val indexCache = HashMap<Int, Int>()
    private var out: OutputStream? = null
    private var repeat = -1
    // Frame delay in hundredths of a second.
    private var delay = 0
    private var headerWritten = false

    init {
        for (i in 0 until minOf(colorMap.size / 3, 256)) {
            val rgb = ((colorMap[i * 3].toInt() and 0xff) shl 16) or
                ((colorMap[i * 3 + 1].toInt() and 0xff) shl 8) or
                (colorMap[i * 3 + 2].toInt() and 0xff)
            colors.add(rgb)
        }
    }

    private val transparent = colors.isNotEmpty()

    fun start(os: OutputStream?) {
        out = os ?: throw IllegalArgumentException("no output stream")
        writeString("GIF89a")
    }

    /** 0 loops forever; -1 (the default) plays once. */
    fun setRepeat(iterations: Int) {
        repeat = iterations
    }

    fun setDelay(ms: Int) {
        delay = Math.round(ms / 10.0f)
    }

    fun addFrame(image: Bitmap) {
        val os = out ?: throw IllegalStateException("start was not called")
        val w = image.width
        val h = image.height
        val pixels = IntArray(w * h)
        image.getPixels(pixels, 0, w, 0, 0, w, h)
        if (!headerWritten) {
            for (p in pixels) {
                if (colors.size >= 256) break
                if (transparent && (p ushr 24) == 0) continue
                val rgb = p and 0xffffff
                if (rgb !in colors) colors.add(rgb)
            }
            writeHeader(os)
            headerWritten = true
        }
        // Graphic control extension: restore to background; index 0 transparent when a colorMap
        // was given.
        os.write(0x21)
        os.write(0xf9)
        os.write(4)
        os.write(if (transparent) 0x09 else 0)
        writeShort(delay)
        os.write(0)
        os.write(0)
        // Image descriptor using the global color table.
        os.write(0x2c)
        writeShort(0)
        writeShort(0)
        writeShort(w)
        writeShort(h)
        os.write(0)
        val indices = ByteArray(pixels.size) { indexOf(pixels[it]).toByte() }
        LzwWriter(os, maxOf(2, tableBits())).write(indices)
    }

    fun finish() {
        val os = out ?: return
        if (!headerWritten) {
            writeHeader(os)
        }
        os.write(0x3b)
        os.flush()
        os.close()
        out = null
    }

    private fun tableBits(): Int {
        var bits = 1
        while ((1 shl bits) < colors.size) bits++
        return bits
    }

    private fun writeHeader(os: OutputStream) {
        val bits = tableBits()
        writeShort(width)
        writeShort(height)
        // Global color table present, 8-bit color resolution, table size 2^bits.
        os.write(0x80 or 0x70 or (bits - 1))
        os.write(0)
        os.write(0)
        for (i in 0 until (1 shl bits)) {
            val rgb = colors.getOrElse(i) { 0 }
            os.write((rgb shr 16) and 0xff)
            os.write((rgb shr 8) and 0xff)
            os.write(rgb and 0xff)
        }
        if (repeat >= 0) {
            os.write(0x21)
            os.write(0xff)
            os.write(11)
            writeString("NETSCAPE2.0")
            os.write(3)
            os.write(1)
            writeShort(repeat)
            os.write(0)
        }
    }

    private fun indexOf(argb: Int): Int = indexCache.getOrPut(argb) {
        if (transparent && (argb ushr 24) == 0) return@getOrPut 0
        val rgb = argb and 0xffffff
        val first = if (transparent && colors.size > 1) 1 else 0
        var best = first
        var bestDistance = Int.MAX_VALUE
        for (index in first until colors.size) {
            val c = colors[index]
            val dr = ((c shr 16) and 0xff) - ((rgb shr 16) and 0xff)
            val dg = ((c shr 8) and 0xff) - ((rgb shr 8) and 0xff)
            val db = (c and 0xff) - (rgb and 0xff)
            val distance = dr * dr + dg * dg + db * db
            if (distance < bestDistance) {
                bestDistance = distance
                best = index
            }
        }
        best
    }

    private fun writeShort(value: Int) {
        out!!.write(value and 0xff)
        out!!.write((value shr 8) and 0xff)
    }

    private fun writeString(s: String) {
        s.forEach { out!!.write(it.code) }
    }

    /** GIF-flavoured LZW: variable code width up to 12 bits, packed LSB first in 255-byte blocks. */
    private class LzwWriter(private val os: OutputStream, private val minCodeSize: Int) {
        private val clearCode = 1 shl minCodeSize
        private val endCode = clearCode + 1
        private var codeSize = minCodeSize + 1
        private var nextCode = clearCode + 2
        private var clearFlag = false
        private val table = HashMap<Int, Int>()
        private var bitBuffer = 0
        private var bitCount = 0
        private val block = ByteArray(255)
        private var blockSize = 0

        fun write(indices: ByteArray) {
            os.write(minCodeSize)
            output(clearCode)
            if (indices.isNotEmpty()) {
                var prefix = indices[0].toInt() and 0xff
                for (i in 1 until indices.size) {
                    val k = indices[i].toInt() and 0xff
                    val key = (prefix shl 8) or k
                    val code = table[key]
                    if (code != null) {
                        prefix = code
                        continue
                    }
                    output(prefix)
                    prefix = k
                    if (nextCode < 4096) {
                        table[key] = nextCode++
                    } else {
                        table.clear()
                        nextCode = clearCode + 2
                        clearFlag = true
                        output(clearCode)
                    }
                }
                output(prefix)
            }
            output(endCode)
            if (bitCount > 0) addByte(bitBuffer and 0xff)
            flushBlock()
            os.write(0)
        }

        private fun output(code: Int) {
            bitBuffer = bitBuffer or (code shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                addByte(bitBuffer and 0xff)
                bitBuffer = bitBuffer ushr 8
                bitCount -= 8
            }
            if (clearFlag) {
                codeSize = minCodeSize + 1
                clearFlag = false
            } else if (nextCode > (1 shl codeSize) - 1 && codeSize < 12) {
                codeSize++
            }
        }

        private fun addByte(b: Int) {
            block[blockSize++] = b.toByte()
            if (blockSize == 255) flushBlock()
        }

        private fun flushBlock() {
            if (blockSize > 0) {
                os.write(blockSize)
                os.write(block, 0, blockSize)
                blockSize = 0
            }
        }
    }
}
