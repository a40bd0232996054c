/*
 * Suspends while feeding each toggle visibility flag to a ToggleVisibilityCollector.
 */
package app.draw

suspend fun DrawSettingsFragment.ToggleVisibilityObserver() = run { sheetViewModel.toggleVisibility.collect(
        ToggleVisibilityCollector(this@DrawSettingsFragment)
    ) }
