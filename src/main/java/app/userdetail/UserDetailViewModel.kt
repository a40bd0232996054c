/*
 * Holds the observable state of a user profile screen as LiveData fields with default values, and
 * fills most of them from a NorlaliaUser in one call to updateFromUser. That method copies user
 * fields, sets visibility flags from whether a text is empty and whether the profile is the
 * viewer's own, and picks localized strings through ResourceProvider. The birthday balloon
 * compares the user's month and day with the current time from Clock. Because it uses setValue,
 * updateFromUser must run on the main thread, as LiveData requires.
 */
package app.userdetail

import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Locale
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import app.settings.ResourceProvider
import account.Clock

data class UserDetailViewModel(
    val userName: MutableLiveData<String> = MutableLiveData(""),
    val headerImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val profileImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val url: MutableLiveData<String> = MutableLiveData(""),
    val urlTextViewVisibility: MutableLiveData<Boolean> = MutableLiveData(true),
    val account: MutableLiveData<String> = MutableLiveData(""),
    val accountVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val bio: MutableLiveData<String> = MutableLiveData(""),
    val bioTextViewVisibility: MutableLiveData<Boolean> = MutableLiveData(true),
    val birthdayText: MutableLiveData<String> = MutableLiveData(""),
    val createdAtText: MutableLiveData<String> = MutableLiveData(""),
    val followed: MutableLiveData<Boolean> = MutableLiveData(false),
    val follower: MutableLiveData<Boolean> = MutableLiveData(false),
    val followButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    val followedCount: MutableLiveData<String> = MutableLiveData("0"),
    val followerCount: MutableLiveData<String> = MutableLiveData("0"),
    val followTextViewVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val editProfileTextViewVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val isVisibleOthersMenu: MutableLiveData<Boolean> = MutableLiveData(false),
    val isVisibleSettingsMenu: MutableLiveData<Boolean> = MutableLiveData(false),
    val adsVisibility: MutableLiveData<Boolean> = MutableLiveData(true),
    val isVisibleRequestBox: MutableLiveData<Boolean> = MutableLiveData(false),
    val isVisibleBirthDate: MutableLiveData<Boolean> = MutableLiveData(false),
    val isVisiblePlaceholder: MutableLiveData<Boolean> = MutableLiveData(true),
    val viewRequestText: MutableLiveData<String> = MutableLiveData(""),
    val requestText: MutableLiveData<String> = MutableLiveData(""),
    val requestBoxButtonTitle: MutableLiveData<String> = MutableLiveData(""),
    val anniversaryBalloonVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val followingUsersInfoVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val followingFirstUserImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val followingFirstUserVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val followingSecondUserImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val followingSecondUserVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val followingThirdUserImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val followingThirdUserVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val followingUsersInfoText: MutableLiveData<String> = MutableLiveData(""),
    val isVisiblePremium: MutableLiveData<Boolean> = MutableLiveData(false),
    val loading: MutableLiveData<Boolean> = MutableLiveData(false),
    val isMutedTimelineNote: MutableLiveData<Boolean> = MutableLiveData(false),
    val isMutedTimelineRepict: MutableLiveData<Boolean> = MutableLiveData(false),
) {
    // isMe switches between the own-profile and other-profile controls: the follow text and others
    // menu show only when it is false, and the edit-profile text and settings menu only when it is
    // true. Fields such as loading, followButtonEnabled, requestText and the following-users
    // fields are not touched here and keep their current values.
    fun updateFromUser(
        user: NorlaliaUser,
        isMe: Boolean,
        resourceService: ResourceProvider,
        timeService: Clock,
    ) {
        this.userName.setValue(user.name)
        this.headerImageUrl.setValue(user.headerImageUrl)
        this.profileImageUrl.setValue(user.profileImageUrl)
        this.url.setValue(user.url)
        // The URL view is hidden when the user has no URL, and the account and bio views below
        // follow the same rule.
        this.urlTextViewVisibility.setValue(user.url.isNotEmpty())
        this.account.setValue(user.account)
        this.accountVisibility.setValue(user.account.isNotEmpty())
        this.bio.setValue(user.text)
        this.bioTextViewVisibility.setValue(user.text.isNotEmpty())
        // An empty birthMonthDay is shown as the localized "not set" text instead of a blank.
        this.birthdayText.setValue(user.birthMonthDay.ifEmpty {
            resourceService.getString(R.string.birthday_not_set)
        })
        // This tests birthDate, not birthMonthDay. The owner always sees the row, even with no
        // date set, while other viewers see it only when a date exists.
        isVisibleBirthDate.setValue(user.birthDate.isNotEmpty() || isMe)
        this.createdAtText.setValue(user.createdAtText)
        this.followed.setValue(user.isFollowed)
        this.follower.setValue(user.isFollower)
        // Counts are stored as strings for display, so 12 becomes "12".
        this.followedCount.setValue(user.followedCount.toString())
        this.followerCount.setValue(user.followerCount.toString())
        this.followTextViewVisibility.setValue(!isMe)
        this.editProfileTextViewVisibility.setValue(isMe)
        this.isVisibleOthersMenu.setValue(!isMe)
        this.isVisibleSettingsMenu.setValue(isMe)

        // The balloon is shown when today's month/day matches the user's birthday
        val currentBirthMMdd = SimpleDateFormat("MM/dd", Locale.getDefault(Locale.Category.FORMAT)).format(timeService.now())
        // This is an exact string match, so birthMonthDay must be zero-padded "MM/dd": "03/07"
        // matches on March 7, but "3/7" never does. An empty birthMonthDay never matches a
        // formatted date, so the balloon stays hidden when no birthday is set.
        anniversaryBalloonVisibility.setValue(user.birthMonthDay == currentBirthMMdd)
        isVisiblePremium.setValue(user.isPremium)
        // The request box button reads "confirmation" on the viewer's own profile and "send" on
        // anyone else's.
        requestBoxButtonTitle.setValue(resourceService.getString(
            if (isMe) R.string.confirmation else R.string.send,
        ))
    }
}
