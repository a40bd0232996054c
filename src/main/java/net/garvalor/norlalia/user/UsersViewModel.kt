/*
 * Holds bindable state for a users list screen, a title and an info view type; each setter
 * notifies data binding so bound views refresh.
 */
package net.garvalor.norlalia.user

import android.databinding.BaseObservable
import android.databinding.Bindable
import net.garvalor.norlalia.view.InfoView

class UsersViewModel : BaseObservable() {
    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    @get:Bindable
    var infoType: InfoView.Type = InfoView.Type.None()
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }
}
