/*
 * Data-binding state for the work detail screen, filled by the presenter from the work and changed
 * by like requests.
 */
package net.garvalor.norlalia.workDetail

import android.databinding.BaseObservable
import android.databinding.Bindable
import net.garvalor.norlalia.BR

class WorkDetailViewModel : BaseObservable() {
    @get:Bindable var title = ""
    @get:Bindable var size = Pair(0, 0)
    @get:Bindable var userName = ""
    @get:Bindable var imageUrl = ""
    @get:Bindable var profileImageUrl = ""
    @get:Bindable var likeCount = 0
    /**
     * Only isLiked and floadingActionButtonEnabled call notifyPropertyChanged in their setters, so
     * later changes to them reach bound views. isLiked's binding id is BR.liked.
     */
    @get:Bindable var isLiked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.liked)
        }
    @get:Bindable var floadingActionButtonEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.floadingActionButtonEnabled)
        }
    @get:Bindable var createdAt = 0

    lateinit var userSummaryViewModel: UserSummaryViewModel
}
