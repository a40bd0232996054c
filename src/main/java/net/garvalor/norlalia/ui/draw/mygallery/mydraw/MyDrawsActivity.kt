/*
 * Shows the user's saved drawings and animations on an Android screen built with Compose through
 * ProcessNavigator, and serves as the View that MyDrawsPresenter drives. The presenter comes from
 * Koin with this activity as its parameter. It calls the View methods here to open canvases,
 * dialogs, the upload screen and ads. The activity sends user choices such as save size, delete
 * and rename back through the presenter's loaders, repositories and updaters. Work started here is
 * added to the presenter's compositeDisposable, which onDestroy clears after detaching the view.
 */
package net.garvalor.norlalia.ui.draw.mygallery.mydraw

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo

import app.navigation.IntentNavigator

import mydraws.MyDrawViewModel
import mydraws.MyDrawsInterstitialAdLoadCallback
import mydraws.MyDrawsPresenter
import mydraws.OpenMyDrawsEvent
import mydraws.ProcessNavigator
import mydraws.ProcessNavigatorStateHolder

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.DrawUpdate
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import savesize.SaveSizeListener
import savesize.SelectSaveImageSizeFragment

import upload.UploadWorkInfo

class MyDrawsActivity :
    AppCompatActivity(),
    MyDrawsPresenter.View,
    SaveSizeListener {
    lateinit var presenter: MyDrawsPresenter
    /**
     * Created fresh with each activity instance, so the navigation state it holds lasts only as
     * long as this activity; ProcessNavigator gets the same holder on every composition.
     */
    private val stateHolder = ProcessNavigatorStateHolder(null)
    private val router: IntentNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches presenter, since it is lateinit and reading it earlier
        // throws.
        presenter = get { parametersOf(this) }
        presenter.run {
            // A load is started only when the presenter holds no ad yet and the app is not
            // ad-free; the load callback is given the presenter.
            if (interstitialAd == null && !remoteConfigProvider.isAdFree) {
                InterstitialAd.load(
                    this@MyDrawsActivity,
                    "ca-app-pub-0000000000000000/0000000000",
                    AdRequest.Builder().build(),
                    MyDrawsInterstitialAdLoadCallback(this),
                )
            }
        }
        presenter.analyticsService.trackEvent(OpenMyDrawsEvent())
        // isStageUp ends up true exactly when ads are not disabled.
        presenter.projects.isStageUp.value = !presenter.remoteConfigProvider.isAdFree

        setContent {
            ProcessNavigator(stateHolder, presenter)
        }
    }

    override fun onDestroy() {
        // Dropping the view first turns later presenter.view?.… calls, such as those from ad
        // callbacks, into no-ops instead of reaching a destroyed activity.
        presenter.view = null
        presenter.compositeDisposable.clear()
        presenter.disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the canvas or upload screens
        // opened from here close, so the list is reloaded each time.
        presenter.reloadMyWorks()
    }

    override fun showSaveImageSizeDialog(myDrawViewModel: MyDrawViewModel) {
        // These bundle keys must match what SelectSaveImageSizeFragment reads. The type's
        // value comes back as the key in onSaveSizeSelected.
        SelectSaveImageSizeFragment().also { dialog ->
            dialog.arguments =
                bundleOf(
                    "BUNDLE_KEY_TITLE" to getString(R.string.select_save_image_size),
                    "BUNDLE_KEY_DRAW_ID" to myDrawViewModel.id,
                    "BUNDLE_KEY_DRAW_SIZE" to myDrawViewModel.drawSize,
                    "BUNDLE_KEY_KEY" to myDrawViewModel.type.value,
                )
        }.show(supportFragmentManager, "SelectSaveImageSizeDialogFragment")
    }

    override fun onSaveSizeSelected(
        size: Int,
        id: Int,
        key: String,
    ) {
        // key is the DrawType value that showSaveImageSizeDialog put in the bundle, turned back
        // into the type.
        val type = DrawType.fromString(key)
        // The ad, if one is held, is shown before the export starts and goes through
        // presenter.view, so nothing is shown once the view is detached.
        presenter.interstitialAd?.let { ad ->
            presenter.view?.showInterstitialAd(ad)
        }
        val single =
            when (type) {
                // A canvas is loaded as a bitmap by id and then rendered at the chosen size. An
                // animation is exported as a GIF. The when covers both types, so single always has
                // a value.
                DrawType.CANVAS -> presenter.drawImageLoader.loadBitmap(id).flatMap { bitmap -> presenter.createImage(bitmap, size) }
                DrawType.ANIMATION -> presenter.animationImageSaver.exportGif(id, size)
            }
        // Results come back on the main thread. Adding the subscription to compositeDisposable
        // lets onDestroy cancel an export still in progress.
        single
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter.onSavedImage(type) }, { presenter.onSaveImageFailed(it) })
            .addTo(presenter.compositeDisposable)
    }

    override fun openDrawCanvas(draw: Draw) {
        Intent(this, DrawActivity::class.java).also {
            // The target activity receives the whole Draw under the "DRAW" extra.
            it.putExtra("DRAW", draw)
            startActivity(it)
        }
    }

    override fun openNewCanvas(type: DrawType) {
        startActivity(router.createDrawIntent(this, "", type = type))
    }

    override fun requestStoragePermission() {
        // Asks only for external-storage write access, using request code 1.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1,
        )
    }

    /**
     * The work is deleted only when OK is pressed; cancel just closes the dialog.
     */
    override fun showDeleteConfirmDialog(item: MyDrawViewModel) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.orgel_delete_message, item.title.value))
            .setMessage(getString(R.string.delete_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.deleteMyWork(item.id, item.type)
            }.setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun openUploadActivity(
        uploadWorkInfo: UploadWorkInfo,
        isResume: Boolean,
    ) {
        Intent(this, UploadWorkActivity::class.java).also {
            it.putExtra("BUNDLE_KEY_UPLOAD_WORK_INFO", uploadWorkInfo)
            // Always true for uploads started from this screen.
            it.putExtra("BUNDLE_KEY_DRAWN_WITH_NORLALIA", true)
            startActivity(it)
        }
    }

    override fun showRenameDialog(item: MyDrawViewModel) {
        TextInputDialog.show(
            this,
            getString(R.string.my_drawings_rename_title),
            item.title.value,
            object : InputDialogCallback {
                override fun onEmptyInput() {
                    Toast
                        .makeText(this@MyDrawsActivity, this@MyDrawsActivity.getString(R.string.my_drawings_rename_error_empty), Toast.LENGTH_LONG)
                        .show()
                }

                override fun onConfirm(title: String) {
                    // The view model title changes before the record is saved, so the list shows
                    // the new name at once. findById(...)!! throws if no stored draw or animation
                    // has that id.
                    item.title.value = title
                    when (item.type) {
                        DrawType.CANVAS -> {
                            val update: DrawUpdate = presenter.drawRepository.findById(item.id)!!.updateTitle(title)
                            presenter.drawUpdater.onDrawUpdate(update)
                        }
                        DrawType.ANIMATION -> {
                            val update: DrawUpdate = presenter.animationRepository.findById(item.id)!!.updateTitle(title)
                            presenter.animationUpdater.onDrawUpdate(update)
                        }
                    }
                }

                // Input that is too long is ignored with no message.
                override fun onTooLong() {}

                override fun cancel() {
                    // none
                }
            },
        )
    }

    override fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    override fun showInterstitialAd(interstitialAd: InterstitialAd) {
        interstitialAd.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // no-op
                }

                // The "saved" message is held back while the ad covers the screen and is shown
                // once it closes. The flag is then reset, so the message appears only once per
                // save.
                override fun onAdDismissedFullScreenContent() {
                    // Show the pending message once the ad is closed
                    if (presenter.shouldShowSavedMessage) {
                        presenter.view?.showMessage(presenter.context.getString(R.string.save_image_completed))
                        presenter.shouldShowSavedMessage = false
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    // Clearing the presenter's ad once it is on screen stops later saves from
                    // showing it again; a new one is requested only in onCreate.
                    presenter.interstitialAd = null
                }
            }
        interstitialAd.show(this)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
