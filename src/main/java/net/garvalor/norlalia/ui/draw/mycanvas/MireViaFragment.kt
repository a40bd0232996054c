/*
 * Shows the user's drawings in a three-column grid and routes every tap on them to a Koin-injected
 * presenter. The presenter in turn drives this fragment through the MireViaViewInput and navigator
 * methods, which open other activities, dialogs, permission prompts and interstitial ads. Data
 * goes the other way through the shared MireViaViewModel: the presenter fills its items and
 * isLoading LiveData, and the fragment observes them and pushes the values into the adapter and
 * the status view. The view binding exists only from onViewCreated until the view is destroyed, so
 * every method that touches binding must run inside that window.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.databinding.FragmentMireViaBinding
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawAdapter
import net.garvalor.norlalia.sns.tortanor.past.PastJalneRelActivity
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import app.canvases.GridSpacingDecoration
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import upload.toUploadWorkInfo

class MireViaFragment : Fragment(R.layout.fragment_my_canvases),
    MireViaViewInput,
    SelectCanvasSizeContract.Navigator,
    SelectPaletteContract.Navigator {

    /**
     * Built directly together with the fragment instance, so a new fragment instance gets a fresh
     * one; this same object is handed to the presenter, and both sides read and write its
     * LiveData.
     */
    private val viewModel = MireViaViewModel()
    /**
     * Koin resolves this lazily on first access and passes this fragment as the view input and the
     * viewModel above as the model, so presenter callbacks land on this instance.
     */
    private val presenter: MireViaPresenter by inject { parametersOf(this, viewModel) }

    // Set in onViewCreated() and cleared in onDestroyView()
    private var _binding: FragmentMireViaBinding? = null
    /**
     * Throws IllegalStateException if used before onViewCreated() or after onDestroyView().
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The binding is dropped before super so that any later binding access fails fast with the
     * checkNotNull error instead of reaching a dead view.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * The presenter is told about the detach only after the binding reference is gone.
     */
    override fun onDetach() {
        _binding = null
        presenter.onDetach()
        super.onDetach()
    }

    /**
     * This runs on every return to the foreground, including each return from an activity that
     * this fragment started.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentMireViaBinding.bind(view)
        // Views in this hierarchy that look up a lifecycle owner from the view tree get the view
        // lifecycle, which ends when the view is destroyed.
        binding.root.setViewTreeLifecycleOwner(viewLifecycleOwner)

        // recycler view
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3).apply {
            // The width of each cell comes from the item's own view model. With 3 spans, an item
            // with spanSize 3 fills a whole row and an item with spanSize 1 takes one column. The
            // cast relies on the adapter assigned further down in this method, before any layout
            // pass runs.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return (binding.recyclerView.adapter as MyDrawAdapter).viewModels[position].spanSize
                }
            }
        }
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(requireContext()))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager
                    ?: return
                // Example: with 50 items and the last visible position at 39, 50 > 49, so the
                // method returns; at position 40, 50 > 50 is false, so loadNext runs. This fires
                // on every scroll event, so loadNext can be called several times in a row while
                // the condition holds.
                val adapter = binding.recyclerView.adapter as MyDrawAdapter
                // load more when within 10 items of the end
                if (adapter.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) return
                presenter.loadNext()
            }
        })

        // Every item callback passes the draw id straight to the presenter; the fragment adds only
        // the storage permission check for save-as-image.
        binding.recyclerView.adapter = MyDrawAdapter(viewLifecycleOwner).apply {
            developerMenuClickListener = {
                this@MireViaFragment.onClickDeveloperMenu()
            }
            newDrawClickListener = {
                presenter.newDrawClicked()
            }
            drawItemClickListener = { id ->
                presenter.itemClicked(id)
            }
            menuItemChangeTitleClickListener = { drawId ->
                presenter.menuItemChangeTitleClicked(drawId)
            }
            menuItemPostClickListener = { drawId ->
                presenter.menuItemPostWorkClicked(drawId)
            }
            // The permission state is read at tap time. If it is granted, the presenter saves
            // right away; if not, a separate presenter entry point handles the missing permission.
            menuItemSaveAsImageClickListener = { drawId ->
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) presenter.menuItemSaveAsImageClicked(drawId)
                else presenter.menuItemSaveAsImageClickedButHasNoPermission(drawId)
            }
            menuItemCopyClickListener = { drawId ->
                presenter.menuItemCopyWorkClicked(drawId)
            }
            menuItemConvertAnimationClickListener = { drawId ->
                presenter.menuItemConvertAnimationClicked(drawId)
            }
            menuItemDeleteClickListener = { drawId ->
                presenter.menuItemDeleteWorkClicked(drawId)
            }
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so this
        // never touches a cleared binding.
        viewModel.items.observe(viewLifecycleOwner) { newValues ->
            (binding.recyclerView.adapter as MyDrawAdapter).viewModels = newValues
        }
        // The status view shows the loading state while the flag is true and shows nothing
        // otherwise.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.statusView.setType(if (it) {
                InfoView.Type.Loading
            } else {
                InfoView.Type.None
            })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first permission and the first result are checked. A denial or any other
        // request code triggers nothing here.
        if (requestCode == REQUEST_CODE_PERMISSION_SAVE &&
            permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.onSaveAsImageRequestPermissionsResult()
        }
    }

    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(requireContext(), draw))
    }

    override fun showUserEvent(userEvent: NorlaliaUserEvent) {
        // The built detail screen takes the newer package's event model, with the same fields.
        val u = userEvent.user
        // The user is copied field by field in constructor order into the newer package's user
        // type.
        val user = net.garvalor.norlalia.common.model.api.user.NorlaliaUser(u.id, u.name, u.account, u.text, u.url, u.headerImageUrl,
            u.profileImageUrl, u.shareUrl, u.isFollowed, u.isFollower, u.isBanned, u.followedCount, u.followerCount, u.isVerified,
            u.createdAt, u.birthDate, u.isOpenedRequestBox, u.requestBoxText)
        // Each color is rebuilt channel by channel, keeping red, green, blue and alpha as they
        // are.
        val colors = userEvent.templateCanvasColorCodes.map { NorlaliaColorCode(it.red, it.green, it.blue, it.alpha) }
        val event = with(userEvent) {
            net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent(id, user, title, tag, text, imageUrl, width, height,
                createdAt, colors, templateCanvasImageUrl)
        }
        startActivity(UserEventDetailActivity.createIntent(requireContext(), event))
    }

    override fun showPostWork(uploadWorkInfo: UploadWorkInfo) {
        startActivity(UploadWorkActivity.IntentFactory.createIntent(requireContext(), uploadWorkInfo.toUploadWorkInfo(), true))
    }

    /**
     * The draw type is always CANVAS here; only the tag comes from the caller.
     */
    override fun showSelectCanvasSizeDialog(tag: String) {
        // The size and palette are picked on the built new-draw screen, which hosts both dialogs.
        startActivity(CreateNewDrawActivity.createIntent(requireContext(), net.garvalor.norlalia.common.model.application.DrawType.CANVAS, tag))
    }

    override fun showSaveRequestPermission() {
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSION_SAVE)
    }

    override fun showSearchNetaView() {
        startActivity(Intent(requireContext(), PastJalneRelActivity::class.java))
    }

    /**
     * The dialog opens with the current title filled in. Confirming sends the entered text with
     * canvasId, while empty input shows a toast and leaves the title unchanged.
     */
    override fun showChangeTitleDialog(canvasId: Int, title: String) {
        TextInputDialog.show(
            requireContext(),
            getString(R.string.rename_title),
            title,
            object : InputDialogCallback {
                override fun onConfirm(text: String) {
                    presenter.updateTitle(canvasId, text)
                }

                override fun cancel() {}

                override fun onEmptyInput() {
                    NorlaliaToastView.show(binding.root, getString(R.string.title_error_length_zero))
                }

                override fun onTooLong() {}
            }
        )
    }

    /**
     * Only the OK button deletes; Cancel just closes the dialog.
     */
    override fun showDeleteCanvasConfirmation(title: String, canvasId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.delete_canvas_title, title))
            .setMessage(getString(R.string.delete_canvas_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.deleteCanvas(canvasId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * titles and scales are parallel arrays: tapping the title at position 1 saves with scales[1].
     * The two arrays must have the same length.
     */
    override fun showSelectScaleDialog(canvasId: Int, titles: Array<CharSequence>, scales: IntArray) {
        AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.save_title))
            setItems(titles) { _, position ->
                val scale = scales[position]
                presenter.saveCanvasAsImage(canvasId, scale)
            }
            show()
        }
    }

    /**
     * The toast is attached to the fragment's root view.
     */
    override fun showMessage(message: String) {
        NorlaliaToastView.show(view, message)
    }

    override fun showSelectPalette(
        drawType: DrawType,
        source: Source,
        width: Int,
        height: Int,
        userEventId: Int,
        tag: String,
        tortaNorId: Int,
        odaiId: Int
    ) {
        // The built new-draw screen picks the palette (its size step comes first).
        val type = net.garvalor.norlalia.common.model.application.DrawType.valueOf(drawType.name)
        startActivity(CreateNewDrawActivity.createIntent(requireContext(), type, tag, odaiId, userEventId))
    }

    override fun showSearchResultTag(tag: String) {
        startActivity(SearchResultActivity.newIntent(requireContext(), tag, SearchResultTab.TAG))
    }

    override fun showInterstitialAds(interstitialAd: InterstitialAd) {
        // The callback is set before show so that the presenter hears when the ad is shown and
        // when it is dismissed; a failure to show is not passed on.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                presenter.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

            override fun onAdShowedFullScreenContent() {
                presenter.onAdShowedFullScreenContent()
            }
        }
        interstitialAd.show(requireActivity())
    }

    private fun onClickDeveloperMenu() {}

    companion object {
        /**
         * The same code is checked in onRequestPermissionsResult to recognize the save-image
         * permission request.
         */
        private const val REQUEST_CODE_PERMISSION_SAVE = 1

        fun createInstance(): MireViaFragment {
            return MireViaFragment()
        }
    }
}
