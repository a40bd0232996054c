/*
 * Holds bindable state for the user summary layout. Data binding reads each property through its
 * Bindable getter. Setters that call notifyPropertyChanged with the matching BR id make bound
 * views refresh when the presenter assigns a new value.
 */
package net.garvalor.norlalia.workDetail

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View
import net.garvalor.norlalia.BR
import net.garvalor.norlalia.view.InfoView

class UserSummaryViewModel : BaseObservable() {

    @get:Bindable
    var profileImageUrl: String? = null

    @get:Bindable
    var userName = ""

    @get:Bindable
    var followed = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.followed)
        }

    /**
     * Starts INVISIBLE, which hides the button but keeps its space, until a successful user load
     * makes it VISIBLE.
     */
    @get:Bindable
    var followButtonVisibility = View.INVISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.followButtonVisibility)
        }

    @get:Bindable
    var followButtonEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.followButtonEnabled)
        }

    @get:Bindable
    var imageUrl1: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl1)
        }

    @get:Bindable
    var imageUrl2: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl2)
        }

    @get:Bindable
    var imageUrl3: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl3)
        }

    /**
     * GONE by default; set to VISIBLE only when more than three other works exist.
     */
    @get:Bindable
    var loadMoreVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadMoreVisibility)
        }

    /**
     * Selects the InfoView state. The reload sets it to Loading, then to None, NotFoundSimple or
     * Error.
     */
    @get:Bindable
    var infoType: InfoView.Type = InfoView.Type.None()
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoType)
        }

}
