/*
 * Holds observable state for a password-change form: the entered new password drives an error
 * string resource, with button enablement and info view type alongside.
 */
package net.garvalor.norlalia.ui.me.changepassword

import androidx.databinding.BaseObservable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView

class ChangePasswordViewModel : BaseObservable() {
    val newPassword = MutableLiveData<String>()

    // 0 means no error
    val errorResource = MediatorLiveData<Int>().apply {
        // Starts with the empty-password error, since newPassword has no value at first and the
        // mapping below runs only once it gets one.
        value = R.string.password_length_zero
        addSource(newPassword) {
            value = if (it.isNullOrEmpty()) {
                R.string.password_length_zero
            } else 0
        }
    }

    val isEnabledChangePasswordButton = MutableLiveData(true)

    val newPasswordString get() = newPassword.value ?: ""

    var infoType = MutableLiveData<InfoView.Type>(InfoView.Type.None)
}
