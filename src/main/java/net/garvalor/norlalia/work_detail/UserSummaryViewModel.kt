/*
 * Holds the bindable state of the user summary section. Most setters store the value and then call
 * notifyPropertyChanged with a fixed binding ID so bound views refresh. userName and
 * profileImageUrl use plain setters. The presenter writes the follow state, thumbnail URLs,
 * loading or error info type and visibilities here.
 */
package net.garvalor.norlalia.work_detail

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

import net.garvalor.norlalia.view.InfoView

class UserSummaryViewModel : BaseObservable() {

    // ------------------------------------------------------------
    // UI
    // notifyPropertyChanged にはデータバインディングのプロパティ ID を渡す

    @get:Bindable
    var userName: String = ""

    @get:Bindable
    var followed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var profileImageUrl: String? = null

    @get:Bindable
    var imageUrl1: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    @get:Bindable
    var imageUrl2: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    @get:Bindable
    var imageUrl3: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var followButtonVisibility = View.INVISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    @get:Bindable
    var followButtonEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    @get:Bindable
    var infoType: InfoView.Type = InfoView.Type.None()
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    @get:Bindable
    var loadMoreVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }
}
