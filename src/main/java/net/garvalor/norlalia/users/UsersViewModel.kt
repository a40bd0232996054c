/*
 * Holds the users screen's title and info state as bindable properties; each setter stores the
 * value, then notifies data binding by property id so bound views refresh.
 */
package net.garvalor.norlalia.users

import android.databinding.BaseObservable
import android.databinding.Bindable
import net.garvalor.norlalia.view.InfoView

class UsersViewModel : BaseObservable() {
    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }

    @get:Bindable
    var infoType: InfoView.Type = InfoView.Type.None()
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }
}
