/*
 * Holds the LiveData state for one user summary row, with its name, avatar, follow state and up to
 * three work thumbnails. Both emit overloads copy a user into these fields and rebuild the three
 * thumbnail slots from the first three works. They differ in what else they touch. The summary
 * overload sets userId and visibleWorks and always hides the follow button. The user overload
 * leaves both fields alone, shows the follow button unless isMe, and switches infoType.
 */
package net.garvalor.norlalia.ui.user.summary

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaUserSummary
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

class UserSummaryViewModel(
    var userId: Int = 0,
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None),
    val visibleWorks: MutableLiveData<Boolean> = MutableLiveData(true),
    val profileImageUrl: MutableLiveData<String?> = MutableLiveData(null),
    val userName: MutableLiveData<String> = MutableLiveData(""),
    val followed: MutableLiveData<Boolean> = MutableLiveData(false),
    val visibleFollowButton: MutableLiveData<Boolean> = MutableLiveData(true),
    val visibleFollowButtonPlaceHolder: MutableLiveData<Boolean> = MutableLiveData(false),
    val followButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    val workThumbnailViewModel1: MutableLiveData<WorkThumbnailViewModel?> = MutableLiveData(),
    val workThumbnailViewModel2: MutableLiveData<WorkThumbnailViewModel?> = MutableLiveData(),
    val workThumbnailViewModel3: MutableLiveData<WorkThumbnailViewModel?> = MutableLiveData(),
    override val viewType: AdapterItemViewType = AdapterItemViewType.USER_SUMMARY
) : AdapterItemViewModel {

    /**
     * infoType and visibleFollowButtonPlaceHolder are left untouched here, so they keep values
     * from any earlier emit.
     */
    fun emit(userSummary: NorlaliaUserSummary) {
        userId = userSummary.user.id
        profileImageUrl.value = userSummary.user.profileImageUrl
        userName.value = userSummary.user.name
        followed.value = userSummary.user.isFollowed
        visibleFollowButton.value = false
        visibleWorks.value = userSummary.works.isNotEmpty()
        // getOrNull fills each slot independently: with two works, slots 1 and 2 get thumbnails
        // and slot 3 becomes null; a fourth work onward is never shown.
        workThumbnailViewModel1.value =
            userSummary.works.getOrNull(0)?.let { WorkThumbnailViewModel.convert(it, false) }
        workThumbnailViewModel2.value =
            userSummary.works.getOrNull(1)?.let { WorkThumbnailViewModel.convert(it, false) }
        workThumbnailViewModel3.value =
            userSummary.works.getOrNull(2)?.let { WorkThumbnailViewModel.convert(it, false) }
    }

    /**
     * With the default empty works list every thumbnail slot is cleared to null and infoType
     * becomes NotFoundSimple.
     */
    fun emit(
        user: NorlaliaUser,
        works: List<NorlaliaWork> = emptyList(),
        isMe: Boolean = false
    ) {
        profileImageUrl.value = user.profileImageUrl
        userName.value = user.name
        followed.value = user.isFollowed
        // The button shows for other users and hides on the caller's own profile;
        // followButtonEnabled is not changed here.
        visibleFollowButton.value = !isMe
        // infoType is set to NotFoundSimple for an empty works list and reset to None otherwise.
        if (works.isEmpty()) {
            infoType.value = InfoView.Type.NotFoundSimple
        } else {
            infoType.value = InfoView.Type.None
        }
        // Same slot rule as the summary overload: slots past the list's end are set to null, which
        // also clears thumbnails left from a previous call.
        workThumbnailViewModel1.value =
            works.getOrNull(0)?.let { WorkThumbnailViewModel.convert(it, false) }
        workThumbnailViewModel2.value =
            works.getOrNull(1)?.let { WorkThumbnailViewModel.convert(it, false) }
        workThumbnailViewModel3.value =
            works.getOrNull(2)?.let { WorkThumbnailViewModel.convert(it, false) }
    }
}
