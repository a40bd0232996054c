/*
 * Defers placing the paste menu card until the root view is laid out. It then puts the card beside
 * the fragment's anchor rectangle and draws its arrow, the same steps PasteMenuDialogFragment runs
 * directly when layout is already done.
 */
package app.pastemenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import ui.util.cardarrow.CardArrow
import app.databinding.AdditionalColorsBaseBinding

/**
 * レイアウト完了時に受ける通知(onLayoutChange)。
 * - アンカー横にカードをレイアウトする
 * - 矢印を描画する
 */
class AnchorLayoutListener(
    private val fragment: PasteMenuDialogFragment,
    private val binding: AdditionalColorsBaseBinding,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener is removed first so it runs only once; otherwise every later relayout would
        // apply the constraints again.
        v.removeOnLayoutChangeListener(this)

        val constraintSet = ConstraintSet().apply { clone(binding.rootLayout) }

        placeCard(
            constraintSet,
            binding.anchorSpace,
            fragment.anchorRectLazy.value,
            binding.cardView,
            binding.cardView.width,
        )

        constraintSet.applyTo(binding.rootLayout)

        CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
    }
}
