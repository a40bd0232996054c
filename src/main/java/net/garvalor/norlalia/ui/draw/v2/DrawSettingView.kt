/*
 * Inflates the settings panel layout into this FrameLayout and turns every tap, switch toggle and
 * seek bar move into a call on the single optional listener. The setters below push saved state
 * into the widgets from outside, and two of them also show or hide dependent rows. Changing a
 * switch or the seek bar from code still fires their change listeners whenever the value actually
 * changes, so a listener that writes state back through these setters hears its own updates
 * echoed.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewDrawSettingBinding
import net.garvalor.norlalia.preference.DeprecatedNorlaLiaPreferences

/**
 * 描画画面の設定系コンテナを管理する FrameLayout Component。
 */
@Suppress("TooManyFunctions")
class DrawSettingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Events raised while this is null are dropped, so it should be set before the panel is shown.
     */
    var listener: DrawSettingViewListener? = null

    private val binding = DataBindingUtil.inflate<ViewDrawSettingBinding>(
            LayoutInflater.from(context),
            R.layout.view_draw_setting,
            this,
            true
    )

    init {
        // Progress runs from 0 to 12, thirteen steps, and is later turned into a speed scale by
        // caluculateCursorSpeed.
        binding.cursorSpeedSeekBar.max = 12
        binding.cursorSpeedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            // fromUser is ignored, so progress set by setCursorSpeedProgress is forwarded just
            // like a drag; the speed label is not refreshed here.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onCursorProgressChanged(progress)
            }
        })

        binding.clearContainer.setOnClickListener { listener?.onClickClear() }
        binding.resizeContainer.setOnClickListener { listener?.onClickResizeCanvas() }
        binding.createContainer.setOnClickListener { listener?.onClickNewCanvas() }
        binding.postContainer.setOnClickListener { listener?.onClickPost() }
        binding.shareContainer.setOnClickListener { listener?.onClickShare() }
        binding.saveContainer.setOnClickListener { listener?.onClickSave() }
        binding.finishContainer.setOnClickListener { listener?.onClickFinish() }
        binding.pixelPerfectSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChangedPixelPerfectSwitch(isChecked)
        }
        binding.penModeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChangedPenModeSwitch(isChecked)
        }
        binding.timeLapseSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChangedTimeLapseSwitch(isChecked)
        }
        binding.timeLapseExportContainer.setOnClickListener { listener?.onClickExportTimeLapse() }
        // Taps that hit none of the containers above land on the root and are reported as a
        // background click.
        binding.root.setOnClickListener { listener?.onClickBackground() }
    }

    /**
     * SeekBar clamps values outside 0 to 12, but the label scale is computed from the unclamped
     * argument.
     */
    fun setCursorSpeedProgress(cursorSpeed: Int) {
        binding.cursorSpeedSeekBar.progress = cursorSpeed
        val scale = DeprecatedNorlaLiaPreferences.caluculateCursorSpeed(cursorSpeed)
        binding.cursorSpeedTextView.text = resources.getString(
                R.string.draw_setting_cursor_speed, scale
        )
    }

    fun setEnabledPixelPerfect(isEnabledPixelPerfect: Boolean) {
        binding.pixelPerfectSwitch.isChecked = isEnabledPixelPerfect
    }

    fun setEnabledPenMode(isEnabledPenMode: Boolean) {
        binding.penModeSwitch.isChecked = isEnabledPenMode
        // Pen mode hides the whole cursor speed row, for example true gives GONE.
        binding.cursorSpeedContainer.visibility = if (isEnabledPenMode) View.GONE else View.VISIBLE
    }

    fun setEnabledTimeLapse(isEnabledTimeLapse: Boolean) {
        binding.timeLapseSwitch.isChecked = isEnabledTimeLapse
        // The export row is visible only while time lapse is on.
        binding.timeLapseExportContainer.visibility = if (isEnabledTimeLapse) View.VISIBLE else View.GONE
    }
}
