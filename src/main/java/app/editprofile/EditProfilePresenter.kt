/*
 * Loads the current user into the shared form state, checks for unsaved edits on back navigation,
 * and passes save and upload results to the attached view. loadUser shows a centered loading
 * state, fetches the user for settings.userId, and copies each profile field into formState on the
 * main thread. It then records that user as currentUser. handleBack compares the form with
 * currentUser to decide between asking to discard and finishing. The save and upload callbacks
 * hand their work to small Consumer classes that read this presenter's public fields.
 */
package app.editprofile

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import account.ProfileRepository
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import pagination.UserDetail
import pagination.UserPageSource

class EditProfilePresenter(
    var view: EditProfileView?,
    val formState: EditProfileViewModel,
    private val userRepository: UserPageSource,
    val settings: AppSettings,
    val userService: ProfileRepository,
    val resources: ResourceProvider,
    val logger: Logger,
    val analytics: AnalyticsTracker,
    val canvasDao: CanvasDao,
    val uriResolver: UriToFileResolver
) : ViewModel() {
    /**
     * Collects the loadUser subscription; each call, including each retry, adds another one.
     */
    val disposables = CompositeDisposable()
    /**
     * Snapshot from the last successful load, used by handleBack as the unedited baseline; it
     * stays null until a load succeeds.
     */
    var currentUser: NorlaliaUser? = null

    fun loadUser() {
        formState.infoState.value = InfoView.InfoState.LoadingCenterState
        val user = userRepository.fetchUsers(settings.userId)
        // Results are delivered on the main thread because LiveData.value may only be set from the
        // main thread.
        user.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<UserDetail> {
                    formState.infoState.value = InfoView.InfoState.HiddenState

                    // The first component of UserDetail supplies every profile field copied here.
                    formState.name.value = it.component1().name
                    formState.account.value = it.component1().account
                    formState.bio.value = it.component1().text
                    formState.websiteUrl.value = it.component1().url
                    formState.birthDate.value = it.component1().birthDate
                    formState.profileImageUrl.value = it.component1().profileImageUrl
                    formState.headerImageUrl.value = it.component1().headerImageUrl

                    // This is set after the fields are copied, so the form matches it at once and
                    // handleBack sees no edits.
                    currentUser = it.component1()
                },
                Consumer<Throwable> {
                    // Only a DomainException's message is shown; any other error, or a null
                    // message, falls back to the generic unknown-error string.
                    val message = (it as? DomainException)?.message
                        ?: resources.getString(R.string.unknown_error)
                    // Show the error with a retry action that reloads the user
                    formState.infoState.value = InfoView.InfoState.Error(message) { loadUser() }
                }
            ).also { disposables.add(it) }
    }

    fun handleBack() {
        // Any single differing field counts as an edit. If no load has succeeded,
        // currentUser?.name is null while the form holds "", so null != "" makes edited true and
        // back asks for confirmation.
        val edited = currentUser?.name != formState.name.value ||
                currentUser?.account != formState.account.value ||
                currentUser?.text != formState.bio.value ||
                currentUser?.url != formState.websiteUrl.value ||
                currentUser?.birthDate != formState.birthDate.value ||
                currentUser?.profileImageUrl != formState.profileImageUrl.value ||
                currentUser?.headerImageUrl != formState.headerImageUrl.value
        if (edited) view?.confirmDiscard() else view?.finish()
    }

    fun onSaveSuccess() {
        // The success text goes through showError, the view's only message method, before the
        // screen closes.
        view?.showError(resources.getString(R.string.save_success))
        view?.finish()
    }

    /**
     * A new handler is built for each call; it logs the error and shows its message while a view
     * is attached.
     */
    fun onSaveError(throwable: Throwable) = ProfileSaveErrorHandler(this).accept(throwable)

    /**
     * Replaces profileImageUrl in the form; a URL that differs from currentUser's makes handleBack
     * treat the profile as edited.
     */
    fun onProfileImageUploaded(url: String) = ProfileImageConsumer(this).accept(url)

    fun onProfileImageUploadError(throwable: Throwable) = ProfileSaveErrorHandler(this).accept(throwable)
}
