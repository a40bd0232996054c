/*
 * Holds the login form state for data binding. Each setter stores its value and then notifies its
 * own property and the properties derived from it, so bound views re-read the error resources and
 * the button state.
 */
package net.garvalor.norlalia.ui.me.login

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import net.garvalor.norlalia.BR
import net.garvalor.norlalia.component.InfoView

class LoginViewModel : BaseObservable() {

    @get:Bindable
    var mailAddressErrorResource: Int = 0

    @get:Bindable
    var passwordErrorResource: Int = 0

    @Bindable
    var mailAddress: String = ""
        set(email) {
            field = email
            notifyPropertyChanged(BR.mailAddress)
            notifyPropertyChanged(BR.mailAddressErrorResource)
            notifyPropertyChanged(BR.loginButtonEnabled)
        }

    @Bindable
    var password: String = ""
        set(password) {
            field = password
            notifyPropertyChanged(BR.password)
            notifyPropertyChanged(BR.passwordErrorResource)
            notifyPropertyChanged(BR.loginButtonEnabled)
        }

    @get:Bindable
    var loginButtonEnabled: Boolean = false
        get() = (mailAddress.isNotEmpty() && password.isNotEmpty())
        set(loginButtonEnabled) {
            field = loginButtonEnabled
        }

    @Bindable
    var infoType: InfoView.Type = InfoView.Type.None
        set(type) {
            field = type
            notifyPropertyChanged(BR.infoType)
            notifyPropertyChanged(BR.loginButtonEnabled)
        }
}
