/*
 * Suspends while feeding each panel visibility flag to a PanelVisibilityCollector.
 */
package app.draw

suspend fun DrawSettingsFragment.PanelVisibilityObserver() = run { sheetViewModel.panelVisibility.collect(
        PanelVisibilityCollector(this@DrawSettingsFragment)
    ) }
