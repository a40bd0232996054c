/*
 * Observable state for the feedback form: setting loading or text notifies data binding, and the
 * button's enabled state is computed from both.
 */
package net.garvalor.norlalia.feedback

import android.databinding.BaseObservable
import android.databinding.Bindable

// Numbers passed to notifyPropertyChanged are the generated data binding property ids
class FeedbackViewModel : BaseObservable() {
    @Bindable
    var loading = false
        set(loading) {
            field = loading
            notifyPropertyChanged(21)
            // Both setters also notify id 5, so a binding on that id refreshes whenever either
            // value changes.
            notifyPropertyChanged(5)
        }

    private var feedBackButtonEnabled = false

    @Bindable
    var text = ""
        set(text) {
            field = text
            notifyPropertyChanged(32)
            notifyPropertyChanged(5)
        }

    @Bindable
    fun getFeedBackButtonEnabled(): Boolean {
        // For example, text "" gives false, and text "hi" with loading true gives false; only
        // non-empty text while idle gives true.
        return text.isNotEmpty() && !loading
    }

    fun setFeedBackButtonEnabled(feedBackButtonEnabled: Boolean) {
        this.feedBackButtonEnabled = feedBackButtonEnabled
    }
}
