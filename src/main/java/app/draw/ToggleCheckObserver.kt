/*
 * Suspends while feeding each toggle check flag to a ToggleCheckCollector.
 */
package app.draw

suspend fun DrawSettingsFragment.ToggleCheckObserver() = run { sheetViewModel.toggleCheck.collect(
        ToggleCheckCollector(this@DrawSettingsFragment)
    ) }
