/*
 * Checks the upload form and starts the picture upload. upload() validates the title and the user
 * name, shows a loading state, reads the selected image's width, then subscribes to
 * uploadUseCase.create and observes it on the main thread. A failure goes to UploadErrorConsumer,
 * and completion goes to UploadFinishedAction along with that width. The subscription is kept in
 * uploadDisposables, while tag searches keep theirs separately in tagDisposables.
 */
package upload

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Context
import android.provider.MediaStore
import android.net.Uri
import android.text.TextUtils
import app.data.PictureCreator
import app.data.TagSource
import account.ProfileRepository
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.userevents.UserEventLoader
import analytics.AnalyticsTracker
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState
import repository.TortaNorSource
import repository.OdaiSource

class UploadWorkController(
        var view: UploadWorkView?,
        val uploadWorkViewModel: UploadWorkViewModel,
        val editWorkInfoViewModel: UploadWorkFormState,
        val uploadWorkInfo: UploadWorkInfo,
        val profileRepository: ProfileRepository,
        val resources: ResourceProvider,
        val appSettings: AppSettings,
        val uploadUseCase: PictureCreator,
        val userEventLoader: UserEventLoader,
        val tortaNorSource: TortaNorSource,
        val odaiSource: OdaiSource,
        val tagSource: TagSource,
        val analytics: AnalyticsTracker,
        val context: Context
) {

    /**
     * Holds upload subscriptions so they can be disposed together, apart from the tag searches.
     */
    val uploadDisposables = CompositeDisposable()
    /**
     * Holds the running tag search; SearchQueryLambda clears it before each new query.
     */
    val tagDisposables = CompositeDisposable()

    fun upload(isHighResolution: Boolean) {
        // A null title returns at once, and no error is shown.
        val title = editWorkInfoViewModel.name.value ?: return

        if (TextUtils.isEmpty(title)) {
            view?.showError(resources.getString(R.string.title_error_length_zero))
            return
        }

        // Titles of 32 or more chars are refused, so the longest accepted title has 31. Length
        // counts UTF-16 chars.
        if (title.length >= 32) {
            view?.showError(resources.getString(R.string.title_error_length_over))
            return
        }

        // An empty userName in appSettings stops the upload with the no-hex-colors error.
        if (appSettings.userName.isEmpty()) {
            view?.showNoHexColorsError()
            return
        }

        // This is set only after every check has passed, so a rejected form never shows the
        // loading state. UploadErrorConsumer hides it again on failure.
        uploadWorkViewModel.infoViewState.value = InfoState.LoadingState


        //size
        val resolver = context.contentResolver
        // selectedImage must be set here, or the !! throws. The image is decoded into a bitmap
        // only so its width can be read.
        val imageUri = Uri.fromFile(uploadWorkViewModel.selectedImage.value!!)
        val bitmap = MediaStore.Images.Media.getBitmap(resolver, imageUri)
        val size = bitmap.width

        // description, allTags and isEnabled must also hold values here. The file, hex colors and
        // the three event ids come from uploadWorkInfo.
        val uploadSingle = uploadUseCase.create(
                uploadWorkInfo.file,
                title,
                editWorkInfoViewModel.description.value!!,
                editWorkInfoViewModel.allTags.value!!,
                uploadWorkInfo.hexColors,
                editWorkInfoViewModel.isEnabled.value!!,
                uploadWorkInfo.userEventId,
                uploadWorkInfo.tortaNorId,
                uploadWorkInfo.odaiId,
                isHighResolution
        )
        val subscribeSingle = uploadSingle.observeOn(AndroidSchedulers.mainThread())
        // size is the bitmap width, for example 1024 for a 1024x768 image, and it is passed on to
        // UploadFinishedAction.
        val uploadObserver = CallbackCompletableObserver(UploadErrorConsumer(this), UploadFinishedAction(this, size))
        subscribeSingle.subscribe(uploadObserver)

        uploadDisposables.add(uploadObserver)
    }
}
