/*
 * Shows the user's saved animations in a three-column grid and turns taps on each cell into
 * view-model work: opening, renaming, copying, exporting a GIF, preparing an upload or confirming
 * a delete. The activity is the view for MyAnimationsViewModel, which Koin builds with this
 * activity and a DrawListState whose LiveData drive the adapter and the loading indicator. Each
 * callback starts an RxJava call on a view-model service, observes on the main thread and adds the
 * subscription to the view model's composite disposable. onDestroy clears the view and disposes
 * that container. Scrolling near the end of the list requests further pages.
 */
package net.garvalor.norlalia.ui.draw.myanimations

import app.analytics.events.CanvasTitleChangedEvent
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.canvases.GridSpacingDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.databinding.ActivityMyAnimationsBinding
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import app.menu.DrawListAdapter
import app.menu.DrawItem
import app.navigation.IntentNavigator
import app.util.ClickUtils
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import presentation.AdLoadedCallback
import presentation.DeleteClickListener
import presentation.DrawListState
import presentation.MyAnimationsView
import presentation.MyAnimationsViewModel
import presentation.OnAnimationCopied
import presentation.OnAnimationCopyFailed
import presentation.OnImageSaveFailed
import presentation.OnImageSaved
import presentation.OnNextPageLoadFailed
import presentation.OnNextPageLoaded
import presentation.OnUploadWorkInfoCreated
import presentation.OnUploadWorkInfoFailed
import savesize.SaveSizeListener
import savesize.SelectSaveImageSizeFragment
import upload.UploadWorkInfo

class MyAnimationsActivity : AppCompatActivity(), MyAnimationsView, SaveSizeListener {

    private lateinit var binding: ActivityMyAnimationsBinding

    /**
     * Koin's inject is lazy, so the view model is built on first use in onCreate, after
     * drawListState below is initialised; both sides then share the same state object.
     */
    private val viewModel: MyAnimationsViewModel by inject {
        parametersOf(this, drawListState)
    }
    private val drawListState = DrawListState(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_animations)

        ClickUtils.setOnClick(binding.backImageView) { finish() }

        // グリッドレイアウトマネージャ
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            // The span width of each cell comes from the item's getViewType, looked up in the
            // current animations list rather than in the adapter.
            override fun getSpanSize(position: Int): Int {
                // This requires the adapter to be a DrawListAdapter; it is attached below, before
                // the first layout pass asks for span sizes.
                return drawListState.animations.value.orEmpty()[position].getViewType()
            }
        }
        binding.listView.layoutManager = gridLayoutManager
        binding.listView.addItemDecoration(GridSpacingDecoration(this))

        // スクロールイベント
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Requests the next page once ten or fewer items remain after the last visible one.
            // With 30 items, a last visible position of 19 returns early (30 > 29), while position
            // 20 loads (30 > 30 is false).
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager =
                    recyclerView.layoutManager as? GridLayoutManager ?: return
                val adapter = binding.listView.adapter as DrawListAdapter
                if (adapter.itemCount > layoutManager.findLastVisibleItemPosition() + 10) {
                    return
                }

                // Load the next page unless one is already loading
                if (viewModel.pagingKey.existsNextPage && !viewModel.isLoading) {
                    // The flag is set before the request starts, so further scroll events skip
                    // this block while it is in flight.
                    viewModel.isLoading = true
                    viewModel.getDrawsService.execute(DrawType.ANIMATION, viewModel.pagingKey, true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OnNextPageLoaded(viewModel), OnNextPageLoadFailed(viewModel))
                        .addTo(viewModel.compositeDisposable)
                }
            }
        })

        val drawAdapter = DrawListAdapter(this)
        drawAdapter.onNewDrawClick = viewModel::newDrawClicked
        // Only the id is known here, so an animation Draw is built from it and the draw-edit
        // screen is opened.
        drawAdapter.onImageClick = { id ->
            viewModel.view?.openDraw(Draw.createAnimation(id))
        }
        drawAdapter.onEditClick = { id ->
            val draw = viewModel.draws.firstOrNull { it.id == id }
            if (draw != null) {
                // A null title becomes an empty string for the dialog's initial text.
                viewModel.view?.showRenameDialog(id, draw.title.value ?: "")
            }
        }
        // The upload info is built from a Draw created from the id alone; the subscription is
        // disposed with the view model's container in onDestroy.
        drawAdapter.onCopyClick = { id ->
            val draw = Draw.createAnimation(id)
            viewModel.uploadWorkInfoService.create(draw)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnUploadWorkInfoCreated(viewModel), OnUploadWorkInfoFailed(viewModel))
                .addTo(viewModel.compositeDisposable)
        }
        // Up to API 29, missing WRITE_EXTERNAL_STORAGE leads to a permission request instead of
        // the dialog, and the user has to tap again after granting. Otherwise the save-size dialog
        // opens with the stored size of the matching draw.
        drawAdapter.onDeleteClick = { id ->
            // Writing to storage needs the permission up to API 29
            if (Build.VERSION.SDK_INT <= 29 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.view?.requestStoragePermission()
            } else {
                val drawSize = viewModel.draws.first { it.id == id }.drawSize
                viewModel.view?.showSaveSizeDialog(id, drawSize)
            }
        }
        // Setting isLoading also stops the scroll listener from requesting another page while the
        // copy runs.
        drawAdapter.onSaveClick = { id ->
            viewModel.isLoading = true
            viewModel.copyAnimationService.create(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnAnimationCopied(viewModel), OnAnimationCopyFailed(viewModel))
                .addTo(viewModel.compositeDisposable)
        }
        // The delete confirmation shows the title stored for the animation, not the title shown on
        // the cell.
        drawAdapter.onMenuClick = { id ->
            val animationAndCells = viewModel.animationDao.findById(id)!!
            viewModel.view?.showDeleteConfirmation(id, animationAndCells.animation.title)
        }
        binding.listView.adapter = drawAdapter

        // Both observers are tied to the activity lifecycle, so they stop delivering after
        // destroy; each new list replaces the adapter's items.
        drawListState.animations.observe(this) {
            val drawListAdapter = binding.listView.adapter as DrawListAdapter
            drawListAdapter.setItems(it)
        }
        drawListState.loading.observe(this) { loading: Boolean ->
            val infoType = when (loading) {
                true -> InfoView.InfoState.LoadingCenterState
                else -> InfoView.InfoState.HiddenState
            }
            binding.infoView.setType(infoType)
        }

        viewModel.load()
    }

    override fun onDestroy() {
        // The view is cleared before disposing, so every call made here through viewModel.view?
        // does nothing once the activity is gone.
        viewModel.view = null
        viewModel.compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // An ad is only requested when none is cached and the user is not ad-free, so returning to
        // the screen doesn't stack requests.
        if (viewModel.interstitialAd == null && !viewModel.settingService.isAdFree) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                viewModel.applicationContext,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                AdLoadedCallback(viewModel)
            )
        }
        // The list is reloaded on every resume so edits made in other screens show up; on first
        // start this follows the load from onCreate.
        viewModel.load()
    }

    override fun openNewDraw() {
        startActivity(CreateNewDrawActivity.IntentFactory.createIntentForDrawType(this, DrawType.ANIMATION, 28))
    }

    override fun requestStoragePermission() {
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) , 1)
    }
    override fun openUpload(uploadWorkInfo: UploadWorkInfo) {
        val intent = Intent(this, UploadWorkActivity::class.java)
        intent.putExtra("BUNDLE_KEY_UPLOAD_WORK_INFO", uploadWorkInfo)
        intent.putExtra("BUNDLE_KEY_DRAWN_WITH_NORLALIA", true)
        startActivity(intent)
    }
    override fun showInterstitialAd(ad: InterstitialAd) {
        ad.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Clearing the cached ad once it appears lets the next onResume load a fresh one.
                viewModel.interstitialAd = null
            }
            override fun onAdDismissedFullScreenContent() {
                // The success message waits for the ad to close when the view model has set the
                // flag; the flag is reset first so the message is shown only once.
                if (viewModel.showSaveSuccessOnAdDismissed) {
                    viewModel.showSaveSuccessOnAdDismissed = false
                    viewModel.view?.showMessage(viewModel.applicationContext.getString(R.string.save_success))
                }
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            }
        }
        ad.show(this)
    }
    override fun openDraw(draw: Draw) {
        startActivity(get<IntentNavigator>().createDrawEditIntent(this, draw))
    }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(binding.root, message)
    }

    override fun showRenameDialog(id: Int, title: String) {
        TextInputDialog.show(this, getString(R.string.rename_title), title, object: InputDialogCallback {
            override fun onEmptyInput() {
                NorlaliaToastView.show(binding.root, getString(R.string.title_error_length_zero))
            }
            override fun onConfirm(title: String) {
                // Each lookup returns quietly if the list, the item or the stored animation is
                // missing, so nothing is saved or tracked in that case.
                val drawItems = viewModel.drawListState.animations.value ?: return
                val item = drawItems.filterIsInstance<DrawItem>().firstOrNull { it.id == id } ?: return
                val animationAndCells = viewModel.animationDao.findById(id) ?: return
                viewModel.updateAnimationService.onDrawUpdate(animationAndCells.updateTitle(title))
                viewModel.analytics.trackEvent(CanvasTitleChangedEvent())
                // Writing the new title into the item updates the cell in place without reloading
                // the list.
                item.title.value = title
            }
            override fun onTooLong() {}
            override fun cancel() {
            }
        })
    }

    override fun showDeleteConfirmation(id: Int, title: String) {
        val deleteConfirmationDialog = AlertDialog.Builder(this)
        deleteConfirmationDialog
            .setTitle(getString(R.string.delete_animation_title, title))
            .setMessage(getString(R.string.delete_animation_message))
            .setPositiveButton(android.R.string.ok, DeleteClickListener(viewModel, id))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showSaveSizeDialog(id: Int, drawSize: DPDrawSize) {
        // The key passed here is empty and comes back as the key argument of onSaveSizeSelected,
        // which does not read it.
        SelectSaveImageSizeFragment.newInstance(getString(R.string.draw_setting_save), id, drawSize, "")
            .show(supportFragmentManager,
                "SelectSaveImageSizeDialogFragment")
    }
    override fun onSaveSizeSelected(id: Int, saveScale: Int, key: String) {
        // A cached ad is shown first, and the GIF export then starts with it open.
        val ad = viewModel.interstitialAd
        if (ad != null) {
            viewModel.view?.showInterstitialAd(ad)
        }
        // This drives the loading observer in onCreate, which shows the centred loading state
        // while the export runs.
        viewModel.drawListState.loading.value = true
        viewModel.saveImageService.exportGif(saveScale, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OnImageSaved(viewModel), OnImageSaveFailed(viewModel))
            .addTo(viewModel.compositeDisposable)
    }

}
