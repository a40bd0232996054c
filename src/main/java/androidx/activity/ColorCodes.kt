package androidx.activity

/**
 * The one member of the app's R8-merged helper class that the editor's colour tracking events and
 * the colour-code dialog call: a colour as its six hex digits (alpha dropped), the form the app's
 * palettes send as colour codes.
 */
object ColorCodes {
    @JvmStatic
    fun toHex(color: Int): String = String.format("%06x", color and 0xFFFFFF)
}
