/*
 * Lets the user edit an uploaded work's image, title, caption, tags and allowThread setting, then
 * sends the changes. The activity reads the work from its intent extra and copies it into the view
 * model and form state, which it also hands to the presenter. Image picking, canvas selection, tag
 * search and the save request go through the presenter's sources, and results arrive on the main
 * thread in consumer objects. Subscriptions live in the presenter's two disposable containers,
 * which onDestroy clears along with the presenter's view. An interstitial ad loads on resume
 * unless the account is ad-free and may be shown before a save; the presenter's workSaved flag
 * decides whether dismissing it closes the screen.
 */
package net.garvalor.norlalia.sns.work.upload.edit

import analytics.Action
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.databinding2.UploadEditBaseBinding
import app.drawlist.SelectDrawDialogFragment
import app.drawlist.SelectDrawListener
import editwork.InterstitialAdLoadCallback
import editwork.EditWorkFailureConsumer
import editwork.EditWorkFileConsumer
import editwork.EditWorkPresenter
import editwork.EditWorkView
import editwork.EditWorkViewModel
import editwork.ImageSourceBottomSheet
import editwork.ImageSourceListener
import editwork.JoinTortaNorConsumer
import editwork.JoinUserEventConsumer
import editwork.TortaNorLoadErrorConsumer
import editwork.TagsLoadedConsumer
import editwork.EditWorkErrorDialogConsumer
import editwork.UserEventLoadErrorConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import androidx.core.net.toFile
import android.net.Uri
import editwork.EditWorkSaveErrorConsumer
import editwork.EditWorkSavedConsumer
import upload.UploadWorkFormState

/**
 * Passed to the presenter at injection time, so presenter callbacks reach the dialogs and pickers
 * below, while the listener interfaces bring the image-source sheet and canvas picker back here.
 */
class EditWorkActivity : AppCompatActivity(), SelectDrawListener, ImageSourceListener, EditWorkView {
    private lateinit var binding: UploadEditBaseBinding
    private val viewModel: EditWorkViewModel = EditWorkViewModel()
    private val formState: UploadWorkFormState = UploadWorkFormState()

    /**
     * The !! requires the activity to be started with a NorlaliaWork under BUNDLE_KEY_WORK;
     * without it, the first access throws a NullPointerException.
     */
    private val work: NorlaliaWork by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        intent.getParcelableExtra<NorlaliaWork>(BUNDLE_KEY_WORK)!!
    }

    /**
     * Koin builds the presenter on first access with the work, this activity, the view model and
     * the form state, so that access also resolves the work from the intent.
     */
    private val presenter: EditWorkPresenter by inject {
        parametersOf(work, this, viewModel, formState)
    }

    /**
     * Registered during construction, as the Activity Result API requires before the activity
     * starts; a denial does nothing and shows no message.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) openImagePicker()
        }

    @Suppress("DEPRECATION")
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // An image is accepted only if its URI resolves to a file that decodes within
                // bounds: a 480x300 PNG passes, while a 481x100 image or an undecodable file shows
                // upload_image_error.
                presenter.run {
                    val uri = result.data?.data
                    val file = if (uri != null) uriToFileResolver.resolveUriToFile(uri) else null
                    if (file == null) {
                        view?.showMessage(resources.getString(R.string.failed_to_get_file))
                    } else {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        // Only images up to 480x480 are accepted.
                        if (bitmap != null && bitmap.width <= 480 && bitmap.height <= 480) {
                            thumbnailUrl = ""
                            // Storing the file URI makes searchText differ from work.imageUrl,
                            // which both the save click and onBackPressed treat as a changed
                            // image.
                            viewModel.searchText.value = file.toURI().toString()
                        } else {
                            view?.showMessage(resources.getString(R.string.upload_image_error))
                        }
                    }
                }
            }
        }

    /**
     * Starts image picking: on API 29 and below it first requests WRITE_EXTERNAL_STORAGE unless
     * already granted, and the grant callback then opens the picker; newer versions open it
     * directly.
     */
    override fun showProgress() {
        if (Build.VERSION.SDK_INT <= 29 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            openImagePicker()
        }
    }

    /**
     * Asks for any openable content but narrows the choice to PNG and GIF through
     * EXTRA_MIME_TYPES.
     */
    private fun openImagePicker() {
        val pickIntent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/gif"))
        }

        // If no installed app handles the intent, nothing happens and no message is shown.
        if (pickIntent.resolveActivity(packageManager) != null) {
            pickImage.launch(pickIntent)
        }
    }

    @Suppress("SameParameterValue")
    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Confirms discarding edits: OK finishes through the presenter's view, and Cancel only closes
     * the dialog.
     */
    override fun showSaved() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.confirm_discard_editing_profile))
            setPositiveButton(android.R.string.ok) { _, _ -> presenter.view?.finish() }
            setNegativeButton(android.R.string.cancel, null)
            show()
        }
    }

    /**
     * Shows the image-source bottom sheet; this activity implements ImageSourceListener, so its
     * library and canvas choices arrive in onLibrarySelected and onDrawSelected().
     */
    override fun showRetry() {
        ImageSourceBottomSheet().show(
            supportFragmentManager,
            "SelectImageSourceBottomSheetDialogFragment"
        )
    }

    /**
     * The type comes from onDrawSelected(), which picks ANIMATION or CANVAS from work.isAnimation.
     */
    override fun openDraw(type: DrawType) {
        val message = getString(R.string.select_image_only_my_canvas)
        SelectDrawDialogFragment.SelectDrawDialogFactory.newInstance(message, type, false)
            .show(
                supportFragmentManager,
                "SelectCanvasImageDialogFragment"
            )
    }

    /**
     * On dismissal the ad state is reset, so the next onResume can load a fresh ad, and the screen
     * finishes only if workSaved has become true while the ad was showing.
     */
    override fun showInterstitialAd(ad: InterstitialAd) {
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                presenter.run {
                    interstitialAd = null
                    adShown = false
                    if (workSaved) {
                        view?.finish()
                    }
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
            override fun onAdShowedFullScreenContent() {
                presenter
            }
        })
        ad.show(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_work)
        binding.apply {
            lifecycleOwner = this@EditWorkActivity
            setViewModel(this@EditWorkActivity.viewModel)

            // The secondary button opens the image-source sheet, and the primary button acts like
            // Back, so unsaved changes bring up the discard dialog.
            secondaryButton.setOnClickListener { presenter.view?.showRetry() }
            primaryButton.setOnClickListener { onBackPressed() }
            frameLayout.setOnClickListener {
                // Saves the edits.
                presenter.run {
                    // With an ad present, workSaved is cleared and adShown set before it is shown;
                    // the save below runs in both cases.
                    interstitialAd?.let { ad ->
                        workSaved = false
                        adShown = true
                        view?.showInterstitialAd(ad)
                    }
                    viewModel.infoType.value = InfoView.InfoState.LoadingState
                    // A null form value skips the update request.
                    val title = infoViewModel.name.value ?: return@run
                    val description = infoViewModel.description.value ?: return@run
                    val tags = infoViewModel.allTags.value ?: return@run
                    val enabled = infoViewModel.isEnabled.value ?: return@run
                    // A changed image is uploaded from its local file (file URIs only); an
                    // unchanged one sends neither a file nor a thumbnail URL.
                    val changed = viewModel.searchText.value != work.imageUrl
                    val file = if (changed) Uri.parse(viewModel.searchText.value).toFile() else null
                    // Results reach EditWorkSavedConsumer or EditWorkSaveErrorConsumer on the main
                    // thread; holding the subscription in disposables lets onDestroy cancel it.
                    pictureUploader.upload(work.id, title, description, tags, enabled, work.userEventId, file, if (changed) thumbnailUrl else null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(EditWorkSavedConsumer(this), EditWorkSaveErrorConsumer(this))
                        .addTo(disposables)
                }
            }

            // Called for each tagInput change from the info view. Text equal to the last searched
            // tag is ignored; otherwise any pending search is cancelled, so an older query's
            // results cannot replace a newer one.
            editWorkInfo.bind(formState, this@EditWorkActivity) { text ->
                presenter.run {
                    if (text != formState.searchedTag.value) {
                        loadDisposables.clear()
                        if (text.isEmpty()) {
                            // Empty input empties the suggestion list, which dismisses the popup.
                            formState.searchedTag.value = text
                            formState.selectedTags.value = emptyList()
                        } else {
                            formState.searchedTag.value = text
                            // The search is kept in loadDisposables, so the next text change
                            // cancels it; results go to TagsLoadedConsumer.
                            loadDisposables.add(
                                tagSource.fetchByTag(text)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(TagsLoadedConsumer(this), EditWorkErrorDialogConsumer(this))
                            )
                        }
                    }
                }
            }
        }

        presenter.run {
            work.let { work ->
                analytics.trackScreen(Action.Action68(work.id))
                viewModel.searchText.value = work.imageUrl
                // viewModel.isLoading is set to true only when the account is not ad-free.
                viewModel.isLoading.value = !tagRepository.isAdFree
                formState.apply {
                    name.value = work.title
                    description.value = work.caption
                    allTags.value = work.tags
                    isEnabled.value = work.allowThread
                    // formState.isLoading is true when the work joined a TortaNor or a user event,
                    // which the when below then loads.
                    isLoading.value = work.joinedTortaNor || work.joinedUserEvent
                }

                when {
                    // A work that joined both is loaded only as TortaNor, since when takes the
                    // first matching branch.
                    work.joinedTortaNor -> {
                        formState.statusText.value = resources.getString(R.string.loading_event)
                        tortaNorSource.load(work.tortaNorId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(JoinTortaNorConsumer(this), TortaNorLoadErrorConsumer(this))
                            .addTo(disposables)
                    }
                    work.joinedUserEvent -> {
                        formState.statusText.value = resources.getString(R.string.loading_event)
                        userEventLoader.loadUserEvent(work.userEventId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(JoinUserEventConsumer(this), UserEventLoadErrorConsumer(this))
                            .addTo(disposables)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.run {
            // Runs on every resume, so after the dismiss callback clears interstitialAd, a new ad
            // is requested; ad-free accounts never request one.
            if (interstitialAd == null && !tagRepository.isAdFree) {
                val request = AdRequest.Builder()
                    .build()
                InterstitialAd.load(
                    context,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    InterstitialAdLoadCallback(this)
                )
            }
        }
    }

    override fun onBackPressed() {
        presenter.run {
            // Leaves without a prompt only if all five values still match the loaded work; for
            // example, adding one tag makes allTags differ and shows the discard dialog.
            when (
                work.tags == formState.allTags.value &&
                work.title == formState.name.value &&
                work.caption == formState.description.value &&
                work.allowThread == formState.isEnabled.value &&
                work.imageUrl == viewModel.searchText.value
            ) {
                true -> view?.finish()
                false -> view?.showSaved()
            }
        }
    }

    override fun onDestroy() {
        presenter.run {
            // Clearing the view first makes later presenter callbacks that use view?. do nothing;
            // both containers are then disposed before super.onDestroy.
            view = null
            disposables.clear()
            loadDisposables.clear()
        }

        super.onDestroy()
    }

    /**
     * Handles a canvas or animation picked from the dialog: the draw's file is fetched and passed
     * to EditWorkFileConsumer together with the draw.
     */
    override fun onDrawSelected(draw: Draw, drawName: String?) {
        presenter.run {
            viewModel.infoType.value = InfoView.InfoState.LoadingState
            // fetchDrawFile is an RxJava 2 Single; its subscription is disposed through this one.
            val running = drawFileProvider.fetchDrawFile(draw)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(EditWorkFileConsumer<File>(this, draw), EditWorkFailureConsumer<Throwable>(this))
            disposables.add(Disposable.fromAction(running::dispose))
        }
    }

    /**
     * The library option goes through showProgress, which handles the storage permission and opens
     * the picker.
     */
    override fun onLibrarySelected() {
        presenter.view?.showProgress()
    }

    override fun onDrawSelected() {
        presenter.run {
            view?.openDraw(if (work.isAnimation) DrawType.ANIMATION else DrawType.CANVAS)
        }
    }

    companion object {
        /**
         * Callers must put the work under this same key, since the work property reads it with !!.
         */
        private const val BUNDLE_KEY_WORK = "BUNDLE_KEY_WORK"
    }
}
