/*
 * Drives an edit-profile screen by loading the current user into a view model, tracking edits, and
 * sending changes and new images to the server through RxJava streams. attach logs the screen,
 * sets ad visibility and calls reload, which fills the view model and keeps the loaded user in
 * requestUser. onClose compares that stored user with the view model fields to decide between
 * finishing and asking for confirmation. Every subscription joins one CompositeDisposable, which
 * detach clears while also dropping viewInput.
 */
package net.garvalor.norlalia.ui.me.editprofile

import android.graphics.Bitmap
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.AlmeDorImageService
import net.garvalor.norlalia.service.GetUserService
import net.garvalor.norlalia.service.MeService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class EditProfilePresenter(
        private var viewInput: EditProfileContract.ViewInput?,
        private val viewModel: EditProfileViewModel,
        private val getUserService: GetUserService,
        private val settingService: SettingService,
        private val meService: MeService,
        private val resourceService: AndroidResourceService,
        private val logger: NorlaliaLogger,
        private val analytics: NorlaliaAnalytics,
        private val canvasDao: CanvasDao,
        private val almeDorImageService: AlmeDorImageService
) : ViewModel() {
    /**
     * Holds every subscription made here. clear() disposes them but leaves the container usable,
     * so a later attach can add new ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * Snapshot of the user as loaded. It stays null until reload succeeds.
     */
    private var requestUser: NorlaliaUser? = null

    fun attach() {
        analytics.logScreenEvent(Screen.EditProfile())
        viewModel.visibleAds.value = !settingService.removeAds
        reload()
    }

    fun detach() {
        viewInput = null
        disposables.clear()
    }

    /**
     * Shows a centered loader, then clears it on success or shows an error view whose retry action
     * calls reload again.
     */
    fun reload() {
        viewModel.infoViewType.value = InfoView.Type.LoadingCenter
        getUserService.execute(settingService.userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Only the first component of the returned pair is used.
                            val user = it.first
                            viewModel.infoViewType.value = InfoView.Type.None
                            viewModel.setupUser(user)
                            requestUser = user
                        },
                        {
                            // A DomainException message is shown as-is; any other error, or a null
                            // message, falls back to the generic string.
                            val message = (it as? DomainException)?.message
                                    ?: resourceService.getString(R.string.unknown_error)
                            viewModel.infoViewType.value = InfoView.Type.Error(message) { reload() }
                        }
                )
                .addTo(disposables)
    }

    /**
     * month is zero-based, as Calendar.MONTH expects, so (2001, 0, 5) gives "2001/01/05". The time
     * of day comes from now, but the format drops it.
     */
    fun onBirthdaySelected(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val text = DateFormat.format(BIRTHDAY_DISPLAY_FORMAT, calendar).toString()
        viewModel.birthDay.value = text
    }

    fun onClickDeleteBirthday() {
        // An empty string means no birthday. It still differs from a stored date, so saving sends
        // it.
        viewModel.birthDay.value = ""
    }

    fun onClickSaveButton() {
        // Any non-null error blocks saving and shows the failure message instead.
        if (viewModel.userNameError.value == null &&
                viewModel.accountError.value == null &&
                viewModel.bioError.value == null &&
                viewModel.urlError.value == null
        ) {
            // A null field ends the save silently, with no message.
            val userName = viewModel.userName.value ?: return
            val account = viewModel.account.value ?: return
            val bio = viewModel.bio.value ?: return
            val url = viewModel.url.value ?: return
            val birthDay = viewModel.birthDay.value ?: return
            updateUserNameAndBioAndUrl(userName, account, bio, url, birthDay)
        } else {
            viewInput?.showMessage(resourceService.getString(R.string.save_failure))
        }
    }

    /**
     * If reload never succeeded, requestUser is null, so every left side is null and the screen
     * finishes directly only when the fields are null too.
     */
    fun onClose() {
        // Ask for confirmation only when the edited values differ from the loaded user.
        if (requestUser?.name == viewModel.userName.value &&
                requestUser?.account == viewModel.account.value &&
                requestUser?.text == viewModel.bio.value &&
                requestUser?.url == viewModel.url.value &&
                requestUser?.birthDate == viewModel.birthDay.value
        ) {
            viewInput?.finish()
        } else {
            viewInput?.showConfirmDialog()
        }
    }

    private fun updateUserNameAndBioAndUrl(userName: String, account: String, bio: String, url: String, birthDate: String) {
        // Name, bio and website are sent on every save, changed or not.
        val completables = mutableListOf(
                meService.putUserName(userName),
                meService.putUserBio(bio),
                meService.putUserWebsite(url)
        )
        // Account is sent only when it is non-empty and differs from the value held in settings.
        // Birth date is sent only when it differs from the stored string.
        if (account.isNotEmpty() && settingService.userAccount != account) {
            completables.add(meService.putUserAccount(account))
        }
        if (settingService.userBirthDateString != birthDate) {
            completables.add(meService.putUserBirthDate(birthDate))
        }
        // merge subscribes to all calls at once, and success fires only after all of them
        // complete. The first error ends the merge and disposes the calls still running.
        Completable.merge(completables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewInput?.showMessage(resourceService.getString(R.string.save_success))
                            viewInput?.finish()
                        },
                        {
                            logger.w(TAG, it)
                            viewInput?.showMessage((it as? DomainException)?.message
                                    ?: resourceService.getString(R.string.unknown_error))
                        }
                )
                .addTo(disposables)
    }

    fun updateProfileImage(draw: Draw) {
        // The canvas is looked up and thumbnailed on the calling thread before the upload starts.
        // The returned URL replaces the shown profile image.
        meService.putUserProfileImage(canvasDao.findById(draw.id).createThumbnailImage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { url -> viewModel.profileImageUrl.value = url },
                        {
                            logger.w(TAG, it)
                            viewInput?.showMessage((it as? DomainException)?.message
                                    ?: resourceService.getString(R.string.unknown_error))
                        }
                )
                .addTo(disposables)
    }

    fun updateHeaderImage(draw: Draw, cropYPosition: Float) {
        // The cropped bitmap from almeDorImageService feeds the header upload, and an error from
        // either step reaches the same handler.
        almeDorImageService.execute(draw.id, cropYPosition)
                .flatMap { bitmap: Bitmap -> meService.putUserHeaderImage(bitmap) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { url -> viewModel.headerImageUrl.value = url },
                        {
                            logger.w(TAG, it)
                            viewInput?.showMessage((it as? DomainException)?.message
                                    ?: resourceService.getString(R.string.unknown_error))
                        }
                )
                .addTo(disposables)
    }

    companion object {
        private const val TAG = "EditProfilePresenter"
        /**
         * Pattern for the birthday text, which is shown on screen and sent as-is on save.
         */
        private const val BIRTHDAY_DISPLAY_FORMAT = "yyyy/MM/dd"
    }
}
