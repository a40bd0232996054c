/*
 * Suspends while feeding each toggle switch flag to a ToggleSwitchCollector.
 */
package app.draw

suspend fun DrawSettingsFragment.ToggleSwitchObserver() = run { sheetViewModel.toggleSwitch.collect(
        ToggleSwitchCollector(this@DrawSettingsFragment)
    ) }
