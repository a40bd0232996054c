/*
 * Holds the edit form's fields as LiveData, each starting as an empty string, together with flags
 * and an info state. Per-field messages are derived through MediatorLiveData sources, so each one
 * is recomputed whenever its field changes, but only while that mediator is observed. An error
 * value of null means the field is valid.
 */
package app.editprofile

import android.content.res.Resources
import android.webkit.URLUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class EditProfileViewModel(private val resources: Resources) {
    val headerImageUrl = MutableLiveData("")
    val profileImageUrl = MutableLiveData("")
    val name = MutableLiveData("")
    val account = MutableLiveData("")
    val bio = MutableLiveData("")
    val websiteUrl = MutableLiveData("")
    val birthDate = MutableLiveData("")

    val saveEnabled = MutableLiveData(true)

    val isBirthdayEditable = MutableLiveData(true)

    val infoState = MutableLiveData<InfoView.InfoState>(InfoView.InfoState.HiddenState)

    /**
     * Despite its name, this holds display text: the birth date itself, or the "not set" string
     * when the date is empty.
     */
    val birthDateError = MediatorLiveData<String>().apply {
        addSource(birthDate) {
            value = if (it.isNotEmpty()) it else resources.getString(R.string.birthday_not_set)
        }
    }

    val hasBirthDate = MediatorLiveData<Boolean>().apply {
        addSource(birthDate) {
            value = it.isNotEmpty()
        }
    }

    val nameError = MediatorLiveData<String>().apply {
        addSource(name) {
            value = when {
                it.isEmpty() -> resources.getString(R.string.error_nickname_length_zero)
                // The limit counts characters: a 32-character name gives null and a 33-character
                // name gives the over-length error.
                it.length > 32 -> resources.getString(R.string.error_nickname_length_over)
                else -> null
            }
        }
    }

    val accountError = MediatorLiveData<String>().apply {
        addSource(account) {
            value = when {
                // An empty account is allowed; otherwise the length must be 3 to 32 inclusive, so
                // "ab" gives the error and "abc" gives null.
                it.isEmpty() || it.length in 3..32 -> null
                else -> resources.getString(R.string.error_account_name_length_incorrect)
            }
        }
    }

    val bioError = MediatorLiveData<String>().apply {
        addSource(bio) {
            value =
                if (it.length > 190) resources.getString(R.string.error_bio_length_over) else null
        }
    }

    val websiteError = MediatorLiveData<String>().apply {
        addSource(websiteUrl) {
            value = when {
                it.length > 190 -> resources.getString(R.string.error_website_length_over)
                // Length is checked first, so a 191-character URL reports the length error even if
                // the URL is also invalid.
                it.isNotEmpty() && !URLUtil.isValidUrl(it) -> resources.getString(R.string.error_website_is_not_valid)
                else -> null
            }
        }
    }
}
