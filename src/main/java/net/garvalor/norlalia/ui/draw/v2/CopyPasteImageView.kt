/*
 * Supplies the 14x14 dot pattern that ManualDotImageView draws, choosing one of two hard-coded
 * grids on each getDots call from isEnableContinuousPaste. Rows 9 to 13 are identical in both
 * grids; only the upper-left shape differs, as a solid block in one and an outline in the other.
 * Setting the flag does nothing else here, so the new grid appears only when getDots is next
 * called. getPixels returns one constant for both grids.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

/**
 * 14x14のドットを出力する
 */
class CopyPasteImageView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {
  /**
   * Read on every getDots call; the default false selects the outlined grid.
   */
  var isEnableContinuousPaste = false

  //     00     01     02     03     04     05     06     07     08     09     10     11     12     13
  override fun getDots(): Array<IntArray> {
      // Each branch builds a fresh array of 14 rows of 14 entries; the outer index is the row and
      // the inner index is the column numbered in the header above.
      return if (isEnableContinuousPaste) {
        // Continuous-paste grid: rows 0 to 8 fill the upper-left shape, for example row 2 has P in
        // columns 0 through 8.
        arrayOf(
          intArrayOf(T, T, P, P, P, P, P, T, T, T, T, T, T, T),
          intArrayOf(P, P, P, T, T, T, P, P, P, T, T, T, T, T),
          intArrayOf(P, P, P, P, P, P, P, P, P, T, T, T, T, T),
          intArrayOf(P, P, P, P, P, P, P, P, P, T, T, T, T, T),
          intArrayOf(P, P, P, P, P, P, P, T, T, T, T, T, T, T),
          intArrayOf(P, P, P, P, P, P, T, P, P, P, P, P, P, P),
          intArrayOf(P, P, P, P, P, T, P, P, T, T, T, T, T, P),
          intArrayOf(P, P, P, P, T, P, P, P, T, T, T, T, T, P),
          intArrayOf(P, P, P, P, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, P, P, P, P, P, P, P, P)
        )
      } else {
        // Single-paste grid: the same shape is only outlined, for example row 2 is
        // P,P,P,T,T,T,T,T,P, leaving columns 3 to 7 as T.
        arrayOf(
          intArrayOf(T, T, P, P, P, P, P, P, P, T, T, T, T, T),
          intArrayOf(T, P, P, T, T, T, T, T, P, T, T, T, T, T),
          intArrayOf(P, P, P, T, T, T, T, T, P, T, T, T, T, T),
          intArrayOf(P, T, T, T, T, T, T, T, P, T, T, T, T, T),
          intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, T),
          intArrayOf(P, T, T, T, T, T, T, P, P, P, P, P, P, P),
          intArrayOf(P, T, T, T, T, T, P, P, T, T, T, T, T, P),
          intArrayOf(P, T, T, T, T, P, P, P, T, T, T, T, T, P),
          intArrayOf(P, P, P, P, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
          intArrayOf(T, T, T, T, T, P, P, P, P, P, P, P, P, P)
        )
      }
    }

  /**
   * Fixed at 26 whichever grid is active.
   */
  override fun getPixels(): Int = 26
}
