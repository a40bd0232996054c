/*
 * Shows the user's canvases in a three-column grid and turns adapter taps, dialogs, scroll events
 * and permission results into work on the injected presenter. The presenter holds the shared state
 * this activity reads and writes: the disposable containers, the paging key, the loading and saved
 * flags, the held id and the cached interstitial ad. Calls back into the activity go through
 * presenter.view, which onDestroy sets to null before clearing both disposable containers. Each Rx
 * chain started here is added to one of those containers so that teardown reaches it. onResume
 * loads an interstitial when none is cached and the user is not ad-free, then refreshes the list.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.canvases.CanvasesPresenter
import app.canvases.CanvasesView
import app.canvases.CanvasesViewModel
import app.canvases.DeleteCanvasClickListener
import app.canvases.DrawLoadedConsumer
import app.canvases.ErrorMessageConsumer
import app.canvases.GridSpacingDecoration
import app.canvases.InterstitialAdCallback
import app.canvases.ItemResultConsumer
import app.canvases.LoadErrorLogConsumer
import app.canvases.PageResultConsumer
import app.canvases.SaveFailureConsumer
import app.canvases.SaveSuccessConsumer
import app.navigation.IntentNavigator
import app.util.ClickUtils
import app.analytics.events.CanvasCopiedEvent
import app.databinding3.ActivityMyCanvasesBinding
import app.analytics.events.CanvasTitleChangedEvent
import app.analytics.events.CreateCanvasClickedEvent
import app.draw.data.GetMyDrawsResponse
import app.menu.DrawListAdapter
import app.menu.DrawItem
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.disposables.Disposables
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import savesize.SaveSizeListener
import savesize.SelectSaveImageSizeFragment
import upload.UploadWorkInfo

/**
 * Implements CanvasesView for the presenter and SaveSizeListener, whose onSaveSizeSelected
 * receives the choice from the dialog opened in navigateToDraw.
 */
class MireViaActivity : AppCompatActivity(), CanvasesView, SaveSizeListener {
    lateinit var binding: ActivityMyCanvasesBinding

    /**
     * Built when the activity is constructed, so it already exists when the lazy presenter below
     * is first resolved with it.
     */
    internal val viewModel = CanvasesViewModel()

    /**
     * The inject delegate is lazy, so the presenter is created on first access, with this activity
     * and viewModel as parameters.
     */
    internal val presenter: CanvasesPresenter by inject { parametersOf(this, viewModel) }

    companion object {
        /**
         * Value that presenter.scrollPosition is reset to once the held id has been opened after a
         * granted permission.
         */
        const val DEFAULT_ID = 0
    }

    /**
     * Opens a text dialog prefilled with the current title. onTooLong and cancel have empty
     * bodies, so no toast is shown for those cases.
     */
    override fun onItemRenamed(id: Int, title: String) {
        TextInputDialog.show(
            this,
            getString(R.string.rename_title),
            title,
            object : InputDialogCallback {
                override fun onConfirm(value: String) {
                    // A null list, or one without this id, skips the rename.
                    val item = presenter.viewModel.canvases.value?.firstOrNull { (it as? DrawItem)?.id == id } as? DrawItem
                    if (item != null) {
                        // The !! throws if the DAO has no row for an id that the list still shows.
                        // The result of updateTitle goes to drawUpdateListener before the item's
                        // title is written.
                        val layers = presenter.canvasDao.findById(id)!!
                        presenter.drawUpdateListener.onDrawUpdate(layers.updateTitle(value))
                        presenter.eventTracker.trackEvent(CanvasTitleChangedEvent())
                        // Writes the new title into the item the list already holds, so the list
                        // is not reloaded here.
                        item.title.value = value
                    }
                }

                override fun onEmptyInput() {
                    NorlaliaToastView.show(binding.root, getString(R.string.title_error_length_zero))
                }

                override fun onTooLong() {
                }

                override fun cancel() {
                }
            },
            48
        )
    }

    /**
     * Shows a delete confirmation for this canvas. Only the positive button acts, through
     * DeleteCanvasClickListener with the id. Cancel passes a null listener, so it just closes the
     * dialog.
     */
    override fun onItemUpdated(id: Int, title: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.delete_canvas_title, title))
            .setMessage(getString(R.string.delete_canvas_message))
            .setPositiveButton(android.R.string.ok, DeleteCanvasClickListener(this, id))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun navigateToDraw(id: Int, drawSize: DPDrawSize) {
        // Opens the save-size dialog for this id and size under a fixed fragment tag.
        val newInstance = SelectSaveImageSizeFragment.newInstance(getString(R.string.draw_setting_save), id, drawSize, "")
        newInstance.show(supportFragmentManager, "SelectSaveImageSizeDialogFragment")
    }

    override fun onSaveSizeSelected(saveSize: Int, drawId: Int, key: String) {
        // A cached ad is shown first. The save chain below starts at once and does not wait for
        // the ad to close.
        presenter.interstitialAd?.let {
            presenter.view?.showInterstitial(it)
        }
        // Loads the bitmap for drawId, passes it with saveSize to thumbnailCreator, and delivers
        // the result on the main thread. SaveSuccessConsumer receives the result as a Uri, and
        // failures go to SaveFailureConsumer.
        val observer = presenter.canvasLoaderFactory.loadBitmap(drawId)
            .flatMap { presenter.thumbnailCreator.create(it, saveSize) }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ SaveSuccessConsumer(presenter).accept(it as Uri) }, SaveFailureConsumer(presenter)::accept)
        // Wrapping the subscription with fromAction lets it go into presenter.disposables, so
        // clearing that container in onDestroy reaches it.
        presenter.disposables.add(Disposables.fromAction(observer::dispose))
    }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(binding.root, message)
    }

    /**
     * Fetches IntentNavigator from Koin on each call.
     */
    override fun openDraw(draw: Draw) {
        startActivity(get<IntentNavigator>().createDrawEditIntent(this, draw))
    }

    /**
     * The callback is set before show. If a save finished while the ad was up (presenter.saved),
     * the success toast is held until the ad is dismissed. The flag is then reset so the toast
     * appears once.
     */
    override fun showInterstitial(ad: InterstitialAd) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (presenter.saved) {
                    presenter.view?.showMessage(presenter.context.getString(R.string.save_success))
                    presenter.saved = false
                }
            }

            // A failure to show leaves presenter.interstitialAd set. Because the ad is kept,
            // onResume does not load another.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            }

            override fun onAdShowedFullScreenContent() {
                // Don't use again
                presenter.interstitialAd = null
            }
        }
        ad.show(this)
    }

    /**
     * Starts the upload screen with the given info, which may be null, plus a flag set to true.
     */
    override fun onShareResult(uploadWorkInfo: UploadWorkInfo?) {
        val intent = Intent(this, UploadWorkActivity::class.java)
        intent.putExtra("BUNDLE_KEY_UPLOAD_WORK_INFO", uploadWorkInfo)
        intent.putExtra("BUNDLE_KEY_DRAWN_WITH_NORLALIA", true)
        startActivity(intent)
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE under request code 1. The answer arrives in
     * onRequestPermissionsResult, which only handles that code.
     */
    override fun showLoading() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(permissions, 1)
    }

    /**
     * Starts the new-draw screen for DrawType.CANVAS. onNewDrawClick reaches this method through
     * presenter.view.
     */
    override fun hideLoading() {
        val intent = CreateNewDrawActivity.IntentFactory.createIntentForDrawType(this, DrawType.CANVAS, 28)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_canvases)

        ClickUtils.setOnClick(binding.backImageView) { finish() }

        // RecyclerView Setting
        val layoutManager = GridLayoutManager(this, 3)
        // Each row's span comes from its item's getViewType. For example, an item returning 3
        // fills a whole row, while items returning 1 sit three to a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return viewModel.canvases.value.orEmpty()[position].getViewType()
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(this))
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as? GridLayoutManager ?: return

                val adapter = binding.recyclerView.adapter as DrawListAdapter
                val itemCount = adapter.itemCount
                val lastPosition = lm.findLastVisibleItemPosition()
                val buffer = 10

                // With 40 items and the last visible item at position 25, 40 > 35, so the method
                // returns. Once the last visible position reaches 30, the check fails and a page
                // may load.
                if (itemCount > lastPosition + buffer) return

                // Load the next page unless one is already loading
                if (presenter.pagingKey.existsNextPage && !presenter.loading) {
                    // The flag is set before subscribing so that further scroll events skip this
                    // block. Nothing in this method clears it again.
                    presenter.loading = true
                    val type = DrawType.CANVAS
                    val pagingKey = presenter.pagingKey
                    // Pages from the current pagingKey. Results are cast to GetMyDrawsResponse and
                    // handed to PageResultConsumer on the main thread, and errors go to
                    // LoadErrorLogConsumer.
                    val observer = presenter.drawPagerFactory.createPager(type, pagingKey, true)
                        .map { it as GetMyDrawsResponse }
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(PageResultConsumer(presenter), LoadErrorLogConsumer(presenter))
                    // Page loads are kept in pageDisposables, apart from presenter.disposables.
                    // onDestroy clears both.
                    presenter.pageDisposables.add(observer)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Setting Adapter
        val adapter = DrawListAdapter(this)

        // Empty handler, so the developer-menu tap does nothing on this screen.
        adapter.onDeveloperMenuClick = {
        }
        adapter.onNewDrawClick = {
            presenter.eventTracker.trackEvent(CreateCanvasClickedEvent(29))
            presenter.view?.hideLoading()
        }
        // Builds a Draw from the id and opens it through openDraw.
        adapter.onImageClick = { id: Int ->
            presenter.view?.openDraw(Draw.createDraw(id))
        }
        // Looks the item up as the rename confirm does. With no matching item, no dialog opens,
        // and a null title opens the dialog empty.
        adapter.onEditClick = { id: Int ->
            val item = presenter.viewModel.canvases.value?.firstOrNull { (it as? DrawItem)?.id == id } as? DrawItem
            if (item != null) {
                presenter.view?.onItemRenamed(id, item.title.value ?: "")
            }
        }
        // Passes a Draw made from the id to drawSaveFactory. ItemResultConsumer receives the
        // result as an UploadWorkInfo.
        adapter.onCopyClick = { id: Int ->
            val draw = Draw.createDraw(id)
            val observer = presenter.drawSaveFactory.create(draw)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ ItemResultConsumer(presenter).accept(it as UploadWorkInfo) }, ErrorMessageConsumer(presenter)::accept)
            presenter.disposables.add(Disposables.fromAction(observer::dispose))
        }
        adapter.onDeleteClick = { id: Int ->
            // Up to Android 10 saving needs the storage permission first
            if (Build.VERSION.SDK_INT <= 29 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                // Here scrollPosition holds a canvas id. onRequestPermissionsResult passes it to
                // openItem after a grant and then resets it to DEFAULT_ID.
                presenter.scrollPosition = id
                presenter.view?.showLoading()
            } else {
                presenter.openItem(id)
            }
        }
        // On success, loading is cleared, CanvasCopiedEvent is recorded with the id and the list
        // is refreshed. The error path goes to ErrorMessageConsumer, and this lambda does not
        // clear loading there.
        adapter.onSaveClick = { id: Int ->
            presenter.loading = true
            val observer = presenter.canvasDuplicateFactory.create(id)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    presenter.loading = false
                    presenter.eventTracker.trackEvent(CanvasCopiedEvent(id))
                    presenter.refresh()
                }, ErrorMessageConsumer(presenter)::accept)
            presenter.disposables.add(Disposables.fromAction(observer::dispose))
        }
        // Sets loading. DrawLoadedConsumer receives the result as a Draw, and this lambda does not
        // clear loading.
        adapter.onShareClick = { id: Int ->
            presenter.loading = true
            val observer = presenter.canvasCopyFactory.create(id)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ DrawLoadedConsumer(presenter).accept(it as Draw) }, ErrorMessageConsumer(presenter)::accept)
            presenter.disposables.add(Disposables.fromAction(observer::dispose))
        }
        // Both !! throw if the DAO has no row for the id or the canvas has no title. The title is
        // used in the delete dialog.
        adapter.onMenuClick = { id: Int ->
            val layers = presenter.canvasDao.findById(id)!!
            presenter.view?.onItemUpdated(id, layers.canvas.title!!)
        }
        binding.recyclerView.adapter = adapter

        // Show List
        viewModel.canvases.observe(this) { canvases ->
            val drawAdapter = binding.recyclerView.adapter as DrawListAdapter
            // Each list the view model emits replaces the adapter's items. The span lookup reads
            // the same LiveData.
            drawAdapter.setItems(canvases)
        }

        // Show Loading
        viewModel.loading.observe(this) { loading: Boolean ->
            val infoState = if (loading) InfoView.InfoState.LoadingState else InfoView.InfoState.HiddenState
            // The info view shows its loading state while viewModel.loading is true and is hidden
            // otherwise.
            binding.infoView.setType(infoState)
        }
    }

    override fun onDestroy() {
        // Once view is null, callbacks that go through presenter.view?. do nothing. The two
        // containers are cleared after that.
        presenter.view = null
        presenter.disposables.clear()
        presenter.pageDisposables.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only the storage permission under code 1 is handled. After a denial, scrollPosition
            // keeps the id until the next delete tap overwrites it.
            1 -> if (permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                val result = grantResults.firstOrNull()
                if (result != null && result == PackageManager.PERMISSION_GRANTED) {
                    presenter.openItem(presenter.scrollPosition)
                    presenter.scrollPosition = DEFAULT_ID
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A load is started only when no ad is cached and the user is not ad-free, and
        // InterstitialAdCallback receives the result. refresh runs on every resume, including the
        // first one after onCreate.
        if (presenter.interstitialAd == null && !presenter.userSettings.isAdFree) {
            val request = AdRequest.Builder().build()
            InterstitialAd.load(presenter.context, "ca-app-pub-0000000000000000/0000000000", request, InterstitialAdCallback(presenter))
        }
        presenter.refresh()
    }
}
