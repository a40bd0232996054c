/*
 * Suspends while feeding each panel title string to a TitleTextCollector.
 */
package app.draw

suspend fun DrawSettingsFragment.TitleTextObserver() = run { sheetViewModel.panelTitle.collect(
        TitleTextCollector(this@DrawSettingsFragment)
    ) }
