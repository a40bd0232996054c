/*
 * Writes an uploaded image URL into the presenter's profileImageUrl field; it sets LiveData
 * directly, so it must run on the main thread.
 */
package app.editprofile

import io.reactivex.functions.Consumer

internal class ProfileImageConsumer internal constructor(private val presenter: app.editprofile.EditProfilePresenter) : Consumer<String> {
    override fun accept(s: String) {
        presenter.formState.profileImageUrl.value = s
    }
}
