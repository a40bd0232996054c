/*
 * Wraps the host activity as a Koin view model owner, used both as the store owner and as the
 * saved-state owner.
 */
package net.garvalor.norlalia.ui.setting

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Fragmentを保持するActivityをViewModelのOwnerとする
 */
class SettingsFragmentOtherViewModelOwner(private val fragment: Fragment): Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        // requireActivity throws IllegalStateException while the fragment is detached.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
