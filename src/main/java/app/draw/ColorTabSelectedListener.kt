/*
 * Maps a tab callback to a colour edit mode on the draw activity's presenter.
 */
package app.draw

import com.google.android.material.tabs.TabLayout
import net.garvalor.norlalia.common.model.application.DrawEditColorType
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class ColorTabSelectedListener(
    private val activity: DrawActivity,
) : TabLayout.d_2 {
    override fun b(tab: TabLayout.g_2?) {
        activity.presenter.setColorEditType(
            when (tab?.d) {
                1 -> DrawEditColorType.VALUE
                2 -> DrawEditColorType.MY_PALETTE
                else -> DrawEditColorType.PRESET
            },
        )
    }

    override fun a() = Unit

    override fun c() = Unit
}
