/*
 * Turns seek bar progress into the opacity fraction (100 - progress) / 100 and sends it to the
 * presenter, both while dragging and on release.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.widget.SeekBar

/**
 * opacity スライダー操作リスナ。
 * 操作中はプレビュー、操作終了時に確定を presenter に伝える。
 */
internal class OpacitySeekListener(
    private val fragment: CanvasLayersFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // During drags progress is raised to at least 1, so 0 reports 0.99, while a release at 0
        // reports 1.0.
        val adjustedValue = progress.coerceAtLeast(1)
        fragment.presenter.onChangeBackgroundImageOpacity((100f - adjustedValue) / 100f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.presenter.onChangeBackgroundImageOpacity((100f - seekBar.progress) / 100f)
    }
}
