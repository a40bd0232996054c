/*
 * Holds the upload screen's bound state. Setting title or infoType notifies the layout and pushes
 * a new post-button state through postButtonEnabled. Setting image or colors notifies nothing, so
 * both must be set before the binding reads them.
 */
package net.garvalor.norlalia.ui.palette.post

import android.graphics.Bitmap

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import io.reactivex.rxjava3.subjects.PublishSubject

import net.garvalor.norlalia.BR
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView

class UploadPaletteViewModel : BaseObservable() {
    @get:Bindable
    var image: Bitmap? = null

    @Bindable
    var title = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
            notifyPropertyChanged(BR.titleErrorResource)
            updatePostButton()
        }

    @get:Bindable
    var colors: String = ""

    // Derived from the title; the stored value is never read
    var titleErrorResource: Int = 0
        @Bindable
        get() = when {
            title.isEmpty() -> R.string.title_error_length_zero
            title.length > 32 -> R.string.title_error_length_over
            else -> 0
        }

    @Bindable
    var infoType: InfoView.Type = InfoView.Type.None
        set(value) {
            field = value
            notifyPropertyChanged(BR.infoType)
            updatePostButton()
        }

    val postButtonEnabled = PublishSubject.create<Boolean>()
    /**
     * Enabled only with a valid title and no request in progress; the subject replays nothing to
     * late subscribers.
     */
    private fun updatePostButton() = postButtonEnabled.onNext(titleErrorResource == 0 && infoType != InfoView.Type.Loading)

    fun hexColors() = StringBuilder().apply {
        var isFirst = true
        colors.split(",").forEach {
            if (!isFirst) append(",")
            // Masking keeps the low 24 bits, so "-1" becomes "ffffff" and "-16777216" becomes
            // "000000".
            append(String.format("%06x", it.toInt() and 0xFFFFFF))
            isFirst = false
        }
    }.toString()

}
