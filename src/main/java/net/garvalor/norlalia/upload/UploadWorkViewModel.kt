/*
 * Holds the upload form state for data binding, and each setter stores its value and notifies its
 * bindable id. Changing title or infoType also recomputes whether posting is allowed and pushes
 * the result to postButtonEnabled.
 */
package net.garvalor.norlalia.upload

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.graphics.Bitmap
import io.reactivex.subjects.PublishSubject
import net.garvalor.norlalia.BR
import net.garvalor.norlalia.R
import net.garvalor.norlalia.view.InfoView

class UploadWorkViewModel : BaseObservable() {

    val postButtonEnabled = PublishSubject.create<Boolean>()

    @Bindable fun getImage() = image

    // Derived from the title; the stored value is never read
    @get:Bindable var titleErrorResource = 0
        get() {
            // An empty title gives error_title_length_zero, and a 33-character title gives
            // error_title_length_over. A title of 1 to 32 characters gives 0, which means no
            // error.
            val titleLengthErrorResId = when {
                title.isEmpty() -> R.string.error_title_length_zero
                title.length > 32 -> R.string.error_title_length_over
                else -> 0
            }
            return titleLengthErrorResId
        }

    @Bindable var checkedPostWithTwitter = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checkedPostWithTwitter)
        }

    @Bindable var loggedInTwitter = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loggedInTwitter)
        }

    @Bindable var loggedInTwitterName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.loggedInTwitterName)
        }

    @Bindable var title = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
            // The error is derived from title, so its binding needs refreshing too.
            notifyPropertyChanged(BR.titleErrorResource)
            updatePostButton()
        }

    @Bindable var infoType: InfoView.Type = InfoView.Type.None()
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoType)
            updatePostButton()
        }

    private var image: Bitmap? = null

    fun setImage(image: Bitmap?) {
        this.image = image
        notifyPropertyChanged(BR.image)
    }

    private fun updatePostButton() {
        // Posting is enabled only when the title has no length error and infoType does not equal a
        // new Loading instance. Changes to the Twitter fields never call this.
        postButtonEnabled.onNext(titleErrorResource == 0 && !infoType.equals(InfoView.Type.Loading()))
    }
}
