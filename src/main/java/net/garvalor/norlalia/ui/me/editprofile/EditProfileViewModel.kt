/*
 * Holds the edit-profile form as LiveData fields and derives display text and validation messages
 * from them. setupUser copies a NorlaliaUser into the fields. Each MediatorLiveData recomputes
 * whenever its source field changes, so the birthday label and error texts follow the user's edits
 * while they are observed. Each error value is null when the input is acceptable and a localized
 * message otherwise.
 */
package net.garvalor.norlalia.ui.me.editprofile

import android.content.res.Resources
import android.webkit.URLUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.NorlaliaUser

class EditProfileViewModel(
    private val resources: Resources,
    val headerImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val profileImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val userName: MutableLiveData<String> = MutableLiveData(""),
    val account: MutableLiveData<String> = MutableLiveData(""),
    val bio: MutableLiveData<String> = MutableLiveData(""),
    val url: MutableLiveData<String> = MutableLiveData(""),
    val birthDay: MutableLiveData<String> = MutableLiveData(""),
    val visibleAds: MutableLiveData<Boolean> = MutableLiveData(true),
    val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
) {
    val birthDayString = MediatorLiveData<String>().apply {
        addSource(birthDay) {
            // An empty birthday shows the "not set" text instead of a blank label.
            value = if (it.isNotEmpty()) it else resources.getString(R.string.birthday_not_set)
        }
    }

    val isVisibleDeleteBirthDay = MediatorLiveData<Boolean>().apply {
        addSource(birthDay) {
            // The delete-birthday control is shown only while a birthday string is stored.
            value = it.isNotEmpty()
        }
    }

    val userNameError = MediatorLiveData<String>().apply {
        addSource(userName) {
            value = when {
                it.isEmpty() -> resources.getString(R.string.error_nickname_length_zero)
                // Names from 1 to 32 characters pass, so a 33-character name gets the over-length
                // message.
                it.length > 32 -> resources.getString(R.string.error_nickname_length_over)
                else -> null
            }
        }
    }

    val accountError = MediatorLiveData<String>().apply {
        addSource(account) {
            value = when {
                // The account may be left empty. Otherwise it must be 3 to 32 characters long, so
                // "ab" gets the error and "abc" yields null.
                it.isEmpty() || it.length in 3..32 -> null
                else -> resources.getString(R.string.error_account_name_length_incorrect)
            }
        }
    }

    val bioError = MediatorLiveData<String>().apply {
        addSource(bio) {
            value = when {
                it.length > 190 -> resources.getString(R.string.error_bio_length_over)
                else -> null
            }
        }
    }

    val urlError = MediatorLiveData<String>().apply {
        addSource(url) {
            value = when {
                // Length is checked first, so a well-formed 200-character URL still reports
                // over-length. An empty URL counts as valid.
                it.length > 190 -> resources.getString(R.string.error_website_length_over)
                it.isEmpty() || URLUtil.isValidUrl(it) -> null
                else -> resources.getString(R.string.error_website_is_not_valid)
            }
        }
    }

    /**
     * Fills only the text and image fields. visibleAds and infoViewType keep their values. Because
     * this uses setValue, it must be called on the main thread.
     */
    fun setupUser(user: NorlaliaUser) {
        userName.value = user.name
        account.value = user.account
        bio.value = user.text
        url.value = user.url
        birthDay.value = user.birthDate
        profileImageUrl.value = user.profileImageUrl
        headerImageUrl.value = user.headerImageUrl
    }
}
