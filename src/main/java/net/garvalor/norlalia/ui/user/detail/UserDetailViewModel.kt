/*
 * Holds the observable state of a user detail screen as LiveData fields, which two methods fill
 * in. setupUser copies a user's profile into text fields and derives visibility flags from empty
 * values and from whether the profile is the viewer's own. setFollowingUsersInfo fills up to three
 * avatar slots and builds one summary sentence from a list of followed users. Until these run, the
 * fields keep their defaults, such as empty strings and "0" counts. Both methods write through
 * .value, which LiveData only accepts on the main thread.
 */
package net.garvalor.norlalia.ui.user.detail

import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Locale
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.FollowingUsersInfo
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.TimeService

/**
 * Being a data class, equality and copies are based on the LiveData holders themselves, not on the
 * values inside them.
 */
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
        var followTextViewVisibility: MutableLiveData<Boolean> = MutableLiveData(true),
        var editProfileTextViewVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
        val adsVisibility: MutableLiveData<Boolean> = MutableLiveData(true),
        val isVisibleRequestBox: MutableLiveData<Boolean> = MutableLiveData(false),
        val isVisibleBirthDate: MutableLiveData<Boolean> = MutableLiveData(false),
        val isVisiblePlaceholder: MutableLiveData<Boolean> = MutableLiveData(true),
        val viewRequestText: MutableLiveData<String> = MutableLiveData(""),
        val anniversaryBalloonVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
        val followingUsersInfoVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
        val followingFirstUserImageUrl: MutableLiveData<String> = MutableLiveData(""),
        val followingFirstUserVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
        val followingSecondUserImageUrl: MutableLiveData<String> = MutableLiveData(""),
        val followingSecondUserVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
        val followingThirdUserImageUrl: MutableLiveData<String> = MutableLiveData(""),
        val followingThirdUserVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
        val followingUsersInfoText: MutableLiveData<String> = MutableLiveData("")
) {

    fun setupUser(user: NorlaliaUser, isMe: Boolean, resourceService: AndroidResourceService, timeService: TimeService) {
        userName.value = user.name
        headerImageUrl.value = user.headerImageUrl
        profileImageUrl.value = user.profileImageUrl

        url.value = user.url
        // The URL view is hidden only when the URL is an empty string.
        urlTextViewVisibility.value = user.url.isNotEmpty()
        account.value = user.account
        accountVisibility.value = user.account.isNotEmpty()
        bio.value = user.text
        bioTextViewVisibility.value = user.text.isNotEmpty()
        // An empty birthMonthDay is replaced with the localized "not set" text, and any other
        // value is shown as it is.
        birthdayText.value = when (val birthday = user.birthMonthDay) {
            "" -> resourceService.getString(R.string.birthday_not_set)
            else -> birthday
        }
        // The birth date row is shown whenever birthDate is non-empty, and is always shown on the
        // viewer's own profile, even when empty.
        isVisibleBirthDate.value = user.birthDate.isNotEmpty() || isMe
        createdAtText.value = user.createdAtText
        followed.value = user.isFollowed
        follower.value = user.isFollower
        // Counts are turned into strings so text views can show them directly.
        followedCount.value = user.followedCount.toString()
        followerCount.value = user.followerCount.toString()

        // These two flags always take opposite values, so exactly one of the follow and
        // edit-profile views is visible.
        followTextViewVisibility.value = !isMe
        editProfileTextViewVisibility.value = isMe

        // Formats the current time as two-digit month and day in the default format locale, so 3
        // January gives "01/03".
        val today = SimpleDateFormat("MM/dd", Locale.getDefault(Locale.Category.FORMAT)).format(timeService.getCurrentTime())
        // The balloon shows only when birthMonthDay matches that string exactly, so it must use
        // the same MM/dd shape, and an empty value never matches.
        anniversaryBalloonVisibility.value = user.birthMonthDay == today
    }

    // Fills up to three avatar slots from the start of the users list and writes a sentence naming
    // every listed user, plus a count of the rest.
    fun setFollowingUsersInfo(androidResourceService: AndroidResourceService, followingUsersInfo: FollowingUsersInfo) {
        val listSize = followingUsersInfo.users.size
        // The section is hidden whenever the list is empty, even if count is above zero.
        followingUsersInfoVisibility.value = listSize != 0

        when (listSize) {
            0 -> {
                followingFirstUserVisibility.value = false
                followingSecondUserVisibility.value = false
                followingThirdUserVisibility.value = false
            }
            1 -> {
                followingFirstUserVisibility.value = true
                followingFirstUserImageUrl.value =followingUsersInfo.users[0].profileImageUrl
                followingSecondUserVisibility.value = false
                followingThirdUserVisibility.value = false
            }
            2 -> {
                followingFirstUserVisibility.value = true
                followingFirstUserImageUrl.value =followingUsersInfo.users[0].profileImageUrl
                followingSecondUserVisibility.value = true
                followingSecondUserImageUrl.value =followingUsersInfo.users[1].profileImageUrl
                followingThirdUserVisibility.value = false
            }
            else -> {
                followingFirstUserVisibility.value = true
                followingFirstUserImageUrl.value =followingUsersInfo.users[0].profileImageUrl
                followingSecondUserVisibility.value = true
                followingSecondUserImageUrl.value =followingUsersInfo.users[1].profileImageUrl
                followingThirdUserVisibility.value = true
                followingThirdUserImageUrl.value =followingUsersInfo.users[2].profileImageUrl
            }
        }

        // Users counted but not listed; count 10 with 3 listed users gives 7, and zero or less
        // appends nothing.
        val otherCount = followingUsersInfo.count - listSize
        // Each name is wrapped with called_name and joined with ", ", then the whole string is
        // passed as the single argument of following_users_info.
        followingUsersInfoText.value = androidResourceService.getString(
                R.string.following_users_info,
                followingUsersInfo.users.joinToString(", ") { user ->
                    androidResourceService.getString(R.string.called_name, user.name)
                } + if (otherCount > 0) {
                    ", ${androidResourceService.getString(R.string.other_count, (followingUsersInfo.count - listSize))}"
                } else {
                    ""
                }
        )
    }
}
