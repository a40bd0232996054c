/*
 * For each emitted DrawEditColorType, marks the matching tab and places a new fragment for that
 * type in eraserContainer. The tab index and the fragment come from two separate when expressions
 * that must agree on each type.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.fragment.app.b_2
import app.ui.clicks.EditColorValueTabFragment
import app.editcolor.PresetColorFragment
import kotlinx.coroutines.flow.FlowCollector
import app.dorsavan.EditColorDorsaVanFragment
import net.garvalor.norlalia.common.model.application.DrawEditColorType

internal class TabSwitchCollector(
    private val activity: DrawActivity
) : FlowCollector<DrawEditColorType> {
    override suspend fun emit(value: DrawEditColorType) {
        // タブ選択の描画
        val selectedTab = when (value) {
            DrawEditColorType.PRESET -> 0
            DrawEditColorType.VALUE -> 1
            DrawEditColorType.MY_PALETTE -> 2
        }
        activity.binding.tabLayout.l(activity.binding.tabLayout.h(selectedTab), true)

        val transaction = b_2(activity.Q2())
        transaction.d(
            activity.binding.eraserContainer.id,
            when (value) {
                // A new fragment instance is created on every emission, even when the same type is
                // emitted twice in a row.
                DrawEditColorType.PRESET -> PresetColorFragment()
                DrawEditColorType.VALUE -> EditColorValueTabFragment()
                DrawEditColorType.MY_PALETTE -> EditColorDorsaVanFragment()
            }
        )
        transaction.f()
    }
}
