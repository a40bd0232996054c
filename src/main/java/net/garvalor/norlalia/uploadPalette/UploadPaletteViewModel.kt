/*
 * Holds bindable state for the upload screen. Setting title or infoType works out again whether
 * posting is allowed and emits the answer on postButtonEnabled. That is a PublishSubject, so only
 * observers subscribed at the time of a change receive it.
 */
package net.garvalor.norlalia.uploadPalette

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.graphics.Bitmap
import io.reactivex.subjects.PublishSubject
import net.garvalor.norlalia.BR
import net.garvalor.norlalia.R
import net.garvalor.norlalia.view.InfoView

class UploadPaletteViewModel : BaseObservable() {
    val postButtonEnabled = PublishSubject.create<Boolean>()

    @Bindable
    var image: Bitmap? = null

    @Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
            // titleErrorResource has no stored value of its own, so it must be re-notified
            // whenever title changes.
            notifyPropertyChanged(BR.titleErrorResource)
            updatePostButton()
        }

    @Bindable
    var titleErrorResource: Int = 0
        get() {
            // The error is derived on each read, for example "" gives the zero-length error, 33
            // characters gives the over-length error and 32 characters gives 0.
            return when {
                title.isEmpty() -> R.string.error_title_length_zero
                title.length > 32 -> R.string.error_title_length_over
                else -> 0
            }
        }

    @Bindable
    var colors: String = ""

    @Bindable
    var infoType: InfoView.Type = InfoView.Type.None()
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoType)
            updatePostButton()
        }

    private fun updatePostButton() {
        // Posting needs a valid title and no upload or name save running.
        val enabled = (titleErrorResource == 0) && (infoType != InfoView.Type.Loading())
        postButtonEnabled.onNext(enabled)
    }
}
