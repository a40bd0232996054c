/*
 * Forwards each click to the settings view model's onClick; the clicked view is not used.
 */
package app.draw

import android.view.View

class ClickListener(private val fragment: DrawSettingsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.settingsViewModel.onClick()
    }
}
