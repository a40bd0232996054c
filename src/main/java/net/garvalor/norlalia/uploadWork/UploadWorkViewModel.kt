/*
 * Holds the bindable state of an upload form and works out whether posting is allowed. Each setter
 * notifies data binding of its change, and the title and infoType setters also push a fresh
 * enabled flag into postButtonEnabled.
 */
package net.garvalor.norlalia.uploadWork

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.graphics.Bitmap

import io.reactivex.subjects.PublishSubject

import net.garvalor.norlalia.BR
import net.garvalor.norlalia.R
import net.garvalor.norlalia.view.InfoView

class UploadWorkViewModel : BaseObservable() {

    @get:Bindable
    var image: Bitmap? = null

    @get:Bindable
    var checkedPostWithTwitter: Boolean = false
        set(checkedPostWithTwitter) {
            field = checkedPostWithTwitter
            notifyPropertyChanged(BR.checkedPostWithTwitter)
        }

    @get:Bindable
    var loggedInTwitter: Boolean = false
        set(loggedInTwitter) {
            field = loggedInTwitter
            notifyPropertyChanged(BR.loggedInTwitter)
        }

    @get:Bindable
    var loggedInTwitterName: String = ""
        set(twitterName) {
            field = twitterName
            notifyPropertyChanged(BR.loggedInTwitterName)
        }

    @Bindable
    var infoType: InfoView.Type = InfoView.Type.None()
        set(infoType) {
            field = infoType
            notifyPropertyChanged(BR.infoType)

            updatePostButton()
        }
    /**
     * A PublishSubject keeps no last value, so a subscriber gets only the flags pushed after it
     * subscribes.
     */
    val postButtonEnabled: PublishSubject<Boolean> = PublishSubject.create()

    @Bindable
    var title: String = ""
        set(title) {
            field = title

            notifyPropertyChanged(BR.title)
            // The error resource is computed from title, so it must be announced here for bound
            // error text to refresh.
            notifyPropertyChanged(BR.titleErrorResource)

            updatePostButton()
        }

    // Always derived from the current title; the stored value is never read.
    @get:Bindable
    var titleErrorResource: Int = 0
        get() {
            // For example, an empty title gives the zero-length error, 33 characters give the
            // over-length error, and 1 to 32 characters give 0, meaning no error.
            return when {
                title.isEmpty() -> R.string.error_title_length_zero
                title.length > 32 -> R.string.error_title_length_over
                else -> 0
            }
        }

    private fun updatePostButton() {
        postButtonEnabled.onNext(titleErrorResource == 0 && infoType != InfoView.Type.Loading())
    }

}
