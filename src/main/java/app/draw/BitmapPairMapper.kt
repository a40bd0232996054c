/*
 * Pairs the stored SelectionImage with each incoming Bitmap, passes the pair to vg.o_2.b, and
 * returns that result cast to R.
 */
package app.draw

import android.graphics.Bitmap
import app.color.SelectionImage

class BitmapPairMapper<T, R>(
    private val selectionImage: SelectionImage) : yg.e_2<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(bitmap: T): R {
        // A non-Bitmap input fails the cast with ClassCastException.
        return vg.o_2.b(Pair(selectionImage, bitmap as Bitmap)) as R
    }
}
