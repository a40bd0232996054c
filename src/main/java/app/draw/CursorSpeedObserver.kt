/*
 * Suspends while feeding each cursor speed value to a CursorSpeedCollector.
 */
package app.draw

suspend fun DrawSettingsFragment.CursorSpeedObserver() = run { sheetViewModel.cursorSpeed.collect(
        CursorSpeedCollector(this@DrawSettingsFragment)
    ) }
