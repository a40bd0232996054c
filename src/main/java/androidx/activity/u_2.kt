package androidx.activity

/**
 * The app's R8-merged helper class of that name, with the one member that the editor's colour
 * tracking events and the colour-code dialog call: a colour as its six hex digits (alpha dropped),
 * the form the app's palettes send as colour codes.
 */
object u_2 {
    @JvmStatic
    fun D(color: Int): String = String.format("%06x", color and 0xFFFFFF)
}
