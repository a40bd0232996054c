/*
 * Reveals the timeline panel once layout has given it a size: on the first layout change it
 * unregisters itself, refreshes the peek height, fades the options backdrop to half opacity and
 * slides the content up into place, each over 200 ms.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

/** レイアウト確定後にパネルをフェード＋スライドで表示する一度きりのリスナ */
internal class LayoutChangeRevealListener(
    private val fragment: AnimationTimelineFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first keeps later layout passes from replaying the reveal.
        view.removeOnLayoutChangeListener(this)
        fragment.updatePeekHeight()
        fragment.binding!!.optionsLayout.run {
            val backgroundAlphaAnimation =
                AlphaAnimation(0f, 0.5f).apply {
                    duration = 200
                    fillAfter = true
                }
            startAnimation(backgroundAlphaAnimation)
        }
        fragment.binding!!.contentLayout.run {
            // The start offset is the content's own height, so a 400 px panel starts 400 px below
            // its place and eases up to 0; this depends on layout having run.
            val translateAnimation =
                TranslateAnimation(
                    0f,
                    0f,
                    fragment.binding!!.contentLayout.height.toFloat(),
                    0f,
                ).apply {
                    duration = 200
                    interpolator = DecelerateInterpolator()
                }
            startAnimation(translateAnimation)
        }
    }
}
