/*
 * Holds the profile screen's follow state and counts for data binding. Each setter stores the
 * value and calls notifyPropertyChanged with its BR id, so views bound to that property refresh
 * whenever the presenter or fragment assigns a new value.
 */
package net.garvalor.norlalia.userDetail

import android.databinding.BaseObservable
import android.databinding.Bindable

import net.garvalor.norlalia.BR

class UserDetailViewModel : BaseObservable() {
    /**
     * Set to false while a follow or unfollow call is in flight. Set back to true on success or
     * failure.
     */
    var followButtonEnabled = true
        @Bindable
        get
        set(followButtonEnabled) {
            field = followButtonEnabled
            notifyPropertyChanged(BR.followButtonEnabled)
        }

    var followed = false
        @Bindable
        get
        set(followed) {
            field = followed
            notifyPropertyChanged(BR.followed)
        }

    var followedCount: Int = 0
        @Bindable
        get
        set(count) {
            field = count
            notifyPropertyChanged(BR.followedCount)
        }

    var followerCount: Int = 0
        @Bindable
        get
        set(count) {
            field = count
            notifyPropertyChanged(BR.followerCount)
        }
}
