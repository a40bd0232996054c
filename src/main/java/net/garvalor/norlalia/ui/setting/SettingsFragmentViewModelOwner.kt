/*
 * Builds a Koin view model owner from the fragment's host activity, used both for storage and for
 * saved state.
 */
package net.garvalor.norlalia.ui.setting

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class SettingsFragmentViewModelOwner(private val fragment: Fragment): Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        // Call this only after attachment, because requireActivity throws otherwise.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
