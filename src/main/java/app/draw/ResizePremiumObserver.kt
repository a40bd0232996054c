/*
 * Suspends while feeding each resize premium flag to a ResizePremiumCollector.
 */
package app.draw

suspend fun DrawSettingsFragment.ResizePremiumObserver() = run { sheetViewModel.resizePremium.collect(
        ResizePremiumCollector(this@DrawSettingsFragment)
    ) }
