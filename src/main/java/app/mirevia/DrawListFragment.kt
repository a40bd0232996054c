/*
 * A fragment that serves as the view for MireViaPresenter: it builds a Compose screen from a
 * shared view state and the presenter, and turns presenter requests into activity launches,
 * dialogs, toasts and permission requests. The presenter is fetched from Koin in onCreateView, so
 * every method that touches it needs onCreateView to have run first. onResume reloads the lists
 * each time the fragment returns to the foreground. Export requests open a save-size dialog tagged
 * with a key, and the size comes back through onSaveSizeSelected, which picks the bitmap or GIF
 * pipeline by that key. Rename dialogs write the new title to a DAO and then to the in-memory list
 * item.
 */
package app.mirevia

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.disposables.Disposables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.AnimationAndCells
import net.garvalor.norlalia.service.localdata.CanvasAndLayers
import net.garvalor.norlalia.sns.odai.detail.OdaiDetailActivity
import net.garvalor.norlalia.sns.tortanor.detail.TortaNorDetailActivity
import net.garvalor.norlalia.sns.tortanor.past.PastJalneRelActivity
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.ui.draw.convert.ConvertDrawActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import net.garvalor.norlalia.ui.draw.myanimations.MyAnimationsActivity
import net.garvalor.norlalia.ui.draw.mycanvas.MireViaActivity
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import app.billing.BillingActivity
import app.navigation.IntentNavigator
import app.analytics.events.CanvasTitleChangedEvent
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import savesize.SelectSaveImageSizeFragment
import savesize.SaveSizeListener
import upload.UploadWorkInfo

class DrawListFragment :
    Fragment(),
    MireViaView,
    SaveSizeListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: MireViaPresenter
    /**
     * Created once per fragment instance and handed both to the presenter and to the Compose
     * content, so state the presenter writes is what the screen reads.
     */
    private val stateHolder = MireViaViewState()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result Intent or Uri ends the flow silently, with no message.
                result.data?.data?.let { uri ->
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        requireContext().contentResolver,
                        uri
                    )
                    // Only images up to 480px on each side can be uploaded
                    if (bitmap.width <= 480 && bitmap.height <= 480) {
                        // A null file here also ends the flow silently: no upload starts and no
                        // toast is shown.
                        val savedFile = presenter.uriToFileResolver.resolveUriToFile(uri)
                        savedFile?.let {
                            // Goes through presenter.view, so it reaches startUpload only while
                            // the presenter holds a view; the upload starts with an empty title
                            // and tags, false and zero values.
                            presenter.view?.startUpload(
                                UploadWorkInfo(
                                    it,
                                    "",
                                    emptyList(),
                                    false,
                                    0,
                                    0,
                                    0,
                                    ""
                                )
                            )
                        }
                    } else {
                        // Reached when either side exceeds 480px, for example a 481x10 image; a
                        // 480x480 image passes the check above.
                        NorlaliaToastView.show(
                            requireView().rootView,
                            getString(R.string.upload_image_error)
                        )
                    }
                }
            }
        }

    /**
     * Opens MyAnimationsActivity without extras.
     */
    override fun onLoadMore() {
        startActivity(Intent(requireContext(), MyAnimationsActivity::class.java))
    }

    /**
     * The dialog is keyed SELECT_SCALE_KEY_SAVE_ANIMATION, so the size picked for this id is
     * routed to animationExporter.exportGif in onSaveSizeSelected.
     */
    override fun exportCanvas(id: Int, drawSize: DPDrawSize) {
        val title = getString(R.string.save_as_gif)
        SelectSaveImageSizeFragment().apply {
            arguments = bundleOf(
                "BUNDLE_KEY_TITLE" to title,
                "BUNDLE_KEY_DRAW_ID" to id,
                "BUNDLE_KEY_DRAW_SIZE" to drawSize,
                "BUNDLE_KEY_KEY" to "SELECT_SCALE_KEY_SAVE_ANIMATION"
            )
        }.show(childFragmentManager, "SelectSaveImageSizeDialogFragment")
    }

    /**
     * OK hands this fragment and the id to the delete listener; cancel passes no listener, so it
     * only dismisses.
     */
    override fun showDeleteAnimationDialog(animationId: Int, title: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.delete_animation_title, title))
            .setMessage(getString(R.string.delete_animation_message))
            .setPositiveButton(
                android.R.string.ok,
                MireViaFragment_DeleteAnimationClickListener(this, animationId)
            )
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Dispatches on the key the size dialog was opened with; any other key does nothing.
     */
    override fun onSaveSizeSelected(saveSize: Int, saveId: Int, key: String) {
        when (key) {
            "SELECT_SCALE_KEY_SAVE_CANVAS" -> {
                // An ad is shown only when the presenter holds one; the save starts at the same
                // time rather than after the ad closes.
                presenter.interstitialAd?.let { presenter.view?.showInterstitialAd(it) }
                // The bitmap is loaded, turned into a saved PNG by BitmapSaveFunction on the
                // loading thread, then delivered on the main thread to the result or error
                // handler. The RxJava 3 subscription is wrapped with Disposables.fromAction so it
                // can be added to presenter.disposables, and disposing that container cancels it.
                presenter.canvasLoaderFactory.loadBitmap(saveId)
                    .map(BitmapSaveFunction(presenter, saveSize))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        SaveResultConsumer(presenter),
                        SaveErrorHandler(presenter)
                    )
                    .also { presenter.disposables.add(Disposables.fromAction(it::dispose)) }
            }
            "SELECT_SCALE_KEY_SAVE_ANIMATION" -> {
                presenter.interstitialAd?.let { presenter.view?.showInterstitialAd(it) }
                // Same delivery and disposal as the canvas path, but the exporter produces the GIF
                // directly, with no mapping step.
                presenter.animationExporter.exportGif(saveId, saveSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        SaveResultConsumer(presenter),
                        SaveErrorHandler(presenter)
                    )
                    .also { presenter.disposables.add(Disposables.fromAction(it::dispose)) }
            }
        }
    }

    /**
     * Opens the premium purchase only when the host activity is a BillingActivity; otherwise
     * nothing happens.
     */
    override fun closeParentFlow() {
        (activity as? BillingActivity)?.openPremiumPurchase()
    }

    /**
     * Passes false as the last argument, while openUpload passes true for the same intent factory.
     */
    override fun startUpload(uploadWorkInfo: UploadWorkInfo) {
        startActivity(
            UploadWorkActivity.IntentFactory.createIntent(requireContext(), uploadWorkInfo, false)
        )
    }

    /**
     * Requests a new draw with null as the second argument.
     */
    override fun openNewDraw() {
        startActivity(
            CreateNewDrawActivity.IntentFactory.createIntentForDrawType(
                requireContext(),
                null,
                30
            )
        )
    }

    /**
     * The callback is attached before show so it receives this ad's events.
     */
    override fun showInterstitialAd(interstitialAd: InterstitialAd) {
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            // A failed show changes nothing, so interstitialShown keeps its value.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) { }
            override fun onAdShowedFullScreenContent() {
                // Clearing the ad stops onSaveSizeSelected from showing the same ad again, since
                // its null check then skips it.
                presenter.interstitialAd = null
            }
            override fun onAdDismissedFullScreenContent() {
                // The success message appears only when interstitialShown is set, and the flag is
                // reset so it is shown once.
                if (presenter.interstitialShown) {
                    presenter.view?.showMessage(
                        presenter.strings.getString(R.string.save_success)
                    )
                    presenter.interstitialShown = false
                }
            }
        }
        interstitialAd.show(requireActivity())
    }

    /**
     * On API 29 or lower without write permission, this only requests it and returns; nothing
     * retries the pick after the grant, so the user has to trigger it again.
     */
    override fun pickImage() {
        if (Build.VERSION.SDK_INT <= 29 &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            presenter.view?.requestStoragePermission()
            return
        }
        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/gif"))
        }
        // If no installed activity handles the intent, nothing is launched and no message is
        // shown.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            pickImageLauncher.launch(intent)
        }
    }

    /**
     * Renames an entry of drawList and stores the title through animationDao.
     */
    override fun renameCanvas(canvasId: Int, title: String) {
        TextInputDialog.show(
            requireContext(),
            getString(R.string.rename_title),
            title,
            object : InputDialogCallback {
                override fun onConfirm(text: String) {
                    // If the id is no longer in drawList, the new title is discarded without being
                    // saved.
                    val item = presenter.viewModel.drawList.value
                        .find { it.id == canvasId }
                    if (item != null) {
                        // The !! throws if the DAO has no row for this id even though the list
                        // still holds it.
                        val cells: AnimationAndCells = presenter.animationDao.findById(canvasId)!!
                        // The database is updated and the event tracked before the list item's
                        // title changes, so the screen shows the new name only after it has been
                        // stored.
                        cells.updateTitle(text)
                        presenter.animationDao.updateAnimation(cells.animation)
                        val event = CanvasTitleChangedEvent()
                        presenter.analyticsTracker.trackEvent(event)
                        item.title.value = text
                    }
                }

                // Cancelling or entering a too-long title does nothing; only empty input shows a
                // toast.
                override fun cancel() { }
                override fun onEmptyInput() {
                    NorlaliaToastView.show(
                        requireView().rootView,
                        getString(R.string.title_error_length_zero)
                    )
                }
                override fun onTooLong() { }
            },
            48
        )
    }

    /**
     * OK hands this fragment and the canvas id to the delete listener; cancel only dismisses.
     */
    override fun showDeleteCanvasDialog(canvasId: Int, title: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.delete_canvas_title, title))
            .setMessage(getString(R.string.delete_canvas_message))
            .setPositiveButton(
                android.R.string.ok,
                MireViaFragment_DeleteCanvasClickListener(this, canvasId)
            )
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The odai travels under BUNDLE_KEY_ODAI for OdaiDetailActivity to read.
     */
    override fun openOdaiDetail(odai: NorlaliaOdai) {
        val intent = Intent(requireContext(), OdaiDetailActivity::class.java)
        intent.putExtra("BUNDLE_KEY_ODAI", odai)
        startActivity(intent)
    }

    override fun openAnimation(animation: Draw) {
        // IntentNavigator is resolved from Koin on each call.
        startActivity(get<IntentNavigator>().createDrawEditIntent(requireContext(), animation))
    }

    /**
     * Same as startUpload but with true as the last argument.
     */
    override fun openUpload(uploadWorkInfo: UploadWorkInfo) {
        startActivity(UploadWorkActivity.IntentFactory.createIntent(requireContext(), uploadWorkInfo, true))
    }

    override fun openConvertDraw() {
        startActivity(Intent(requireContext(), ConvertDrawActivity::class.java))
    }

    override fun openMireVia() {
        startActivity(Intent(requireContext(), MireViaActivity::class.java))
    }

    override fun showPastEvents() {
        startActivity(Intent(requireContext(), PastJalneRelActivity::class.java))
    }

    /**
     * The event travels under BUNDLE_KEY_OFFICIAL_EVENT.
     */
    override fun openTortaNor(tortaNor: NorlaliaTortaNor) {
        val intent = Intent(requireContext(), TortaNorDetailActivity::class.java)
        intent.putExtra(
            "BUNDLE_KEY_OFFICIAL_EVENT",
            tortaNor
        )
        startActivity(intent)
    }

    /**
     * Uses request code 1 on the activity, so the result is delivered to the activity's permission
     * callback, not this fragment's.
     */
    override fun requestStoragePermission() {
        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    /**
     * The dialog is keyed SELECT_SCALE_KEY_SAVE_CANVAS, so the chosen size goes to the bitmap load
     * and PNG save path for this id.
     */
    override fun exportAnimation(animationId: Int, drawSize: DPDrawSize) {
        val title = getString(R.string.draw_setting_save)
        SelectSaveImageSizeFragment().apply {
            arguments = bundleOf(
                "BUNDLE_KEY_TITLE" to title,
                "BUNDLE_KEY_DRAW_ID" to animationId,
                "BUNDLE_KEY_DRAW_SIZE" to drawSize,
                "BUNDLE_KEY_KEY" to "SELECT_SCALE_KEY_SAVE_CANVAS"
            )
        }.show(childFragmentManager, "SelectSaveImageSizeDialogFragment")
    }

    /**
     * Mirrors renameCanvas but looks the item up in drafts and stores the title through canvasDao.
     */
    override fun showRenameCanvasDialog(canvasId: Int, title: String) {
        TextInputDialog.show(
            requireContext(),
            getString(R.string.rename_title),
            title,
            object : InputDialogCallback {
                override fun onConfirm(text: String) {
                    // An id missing from drafts discards the new title unsaved.
                    val item = presenter.viewModel.drafts.value
                        .find { it.id == canvasId }
                    if (item != null) {
                        // The !! throws if canvasDao has no row for this id.
                        val layers: CanvasAndLayers = presenter.canvasDao.findById(canvasId)!!
                        layers.updateTitle(text)
                        presenter.canvasDao.updateAllCanvas(layers.canvas)
                        val event = CanvasTitleChangedEvent()
                        presenter.analyticsTracker.trackEvent(event)
                        item.title.value = text
                    }
                }

                override fun cancel() { }
                override fun onEmptyInput() {
                    NorlaliaToastView.show(
                        requireView().rootView,
                        getString(R.string.title_error_length_zero)
                    )
                }
                override fun onTooLong() { }
            },
            48
        )
    }

    /**
     * Needs the fragment's view to exist; requireView throws otherwise.
     */
    override fun showMessage(message: String) {
        NorlaliaToastView.show(requireView().rootView, message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new presenter is resolved on every onCreateView, so a recreated view gets a fresh
        // presenter bound to the same stateHolder.
        presenter = get { parametersOf(this, stateHolder) }
        return ComposeView(requireContext()).apply {
            setContent {
                MireViaContent(
                    stateHolder,
                    presenter
                )
            }
        }
    }

    /**
     * Runs on every return to the foreground, so the lists and banner visibility are refreshed
     * after other screens have changed them.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadNeta()
        presenter.loadCanvases()
        presenter.loadAnimations()
        // The banner flag is set from premium status each time rather than observed.
        presenter.viewModel.isBannerVisible.value = presenter.premiumChecker.isPremium
    }
}
