/*
 * Holds the bindable state for the feedback layout. Each setter for text and loading notifies its
 * own property and also feedBackButtonEnabled. That flag is computed from both: for example, text
 * "hi" with loading false gives true.
 */
package net.garvalor.norlalia.ui.feedback

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import net.garvalor.norlalia.BR

class FeedbackViewModel : BaseObservable() {

    @get:Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
            // Without this, a bound button would keep its old enabled state after loading flips.
            notifyPropertyChanged(BR.feedBackButtonEnabled)
        }

    @get:Bindable
    var text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.text)
            notifyPropertyChanged(BR.feedBackButtonEnabled)
        }

    // Derived from the text and loading state; the stored value is never read.
    @get:Bindable
    var feedBackButtonEnabled: Boolean = false
        get() = text.isNotEmpty() && !loading
}
