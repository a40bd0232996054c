/*
 * Wraps the Status composable as a lazy-list item and passes it the infoViewType state, which also
 * decides whether custom sizes are listed.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.component.compose.Status

internal fun SelectDrawSizeStatusItem(
    infoViewType: MutableState<InfoView.Type>,
): @Composable LazyItemScope.() -> Unit = {
    Status(infoViewType)
}
