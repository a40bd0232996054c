/*
 * Bindable data for one user row; the image URL may be null.
 */
package net.garvalor.norlalia.users

import android.databinding.BaseObservable
import android.databinding.Bindable

class UserViewModel : BaseObservable() {
    @get:Bindable
    var profileImageUrl: String? = null
    @get:Bindable
    var userName: String = ""
}
