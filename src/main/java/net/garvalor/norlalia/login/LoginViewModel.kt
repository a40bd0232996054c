/*
 * Observable state for the login form, bound to the layout and read by the presenter. Each setter
 * notifies its own property plus the properties derived from it, so bound views refresh together.
 */
package net.garvalor.norlalia.login

import android.databinding.BaseObservable
import android.databinding.Bindable

import net.garvalor.norlalia.BR
import net.garvalor.norlalia.view.InfoView

class LoginViewModel : BaseObservable() {

    @Bindable
    var infoType: InfoView.Type = InfoView.Type.None()
        set(infoType) {
            field = infoType
            notifyPropertyChanged(BR.infoType)
            notifyPropertyChanged(BR.loginButtonEnabled)
        }

    @Bindable
    var mailAddress = ""
        set(mailAddress) {
            field = mailAddress
            notifyPropertyChanged(BR.mailAddress)
            notifyPropertyChanged(BR.mailAddressErrorResource)
            notifyPropertyChanged(BR.loginButtonEnabled)
        }

    @Bindable
    var mailAddressErrorResource = 0

    @Bindable
    var password = ""
        set(password) {
            field = password
            notifyPropertyChanged(BR.password)
            notifyPropertyChanged(BR.passwordErrorResource)
            notifyPropertyChanged(BR.loginButtonEnabled)
        }

    @Bindable
    var passwordErrorResource = 0

    /**
     * Computed from the fields on every read, so the button is enabled only once both mail address
     * and password are non-empty. The setters' notifications make the binding read it again.
     */
    @Bindable
    var loginButtonEnabled = false
        get() = (mailAddress.isNotEmpty()
                && password.isNotEmpty())
}
