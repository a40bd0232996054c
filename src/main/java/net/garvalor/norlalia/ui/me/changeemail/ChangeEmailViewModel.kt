/*
 * Holds the email screen's LiveData state for data binding: the current and newly entered
 * addresses, a hint string resource, the button's enabled flag and the loading indicator.
 */
package net.garvalor.norlalia.ui.me.changeemail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView

/**
 * メールアドレス変更画面のViewModel.
 */
class ChangeEmailViewModel {

    val currentEmail = MutableLiveData<String>()

    val newEmail = MutableLiveData<String>()

    /**
     * A null value reads as "", which the presenter treats as no input.
     */
    val newEmailString: String
        get() = newEmail.value ?: ""

    val errorMessageResource: MediatorLiveData<Int> =
        MediatorLiveData<Int>().apply {
            value = R.string.enter_your_new_email_address
            // Empty input maps to the prompt resource; any text maps to 0, meaning no message.
            addSource(newEmail) {
                value =
                    if (it.isNullOrEmpty()) R.string.enter_your_new_email_address else 0
            }
        }

    val isEnabledChangePasswordButton = MutableLiveData<Boolean>(true)

    var infoType = MutableLiveData<InfoView.Type>(InfoView.Type.None)
}
