/*
 * Shows the user's animations in a three-column grid and passes every user action to a presenter.
 * Koin builds that presenter with this fragment and its view model. The presenter fills the view
 * model's items and isLoading. The fragment observes them and pushes them into the adapter and the
 * info view. Because the fragment implements MyAnimationsViewInput and the two Navigator
 * contracts, the presenter calls back into it to show dialogs, toasts, other screens and
 * interstitial ads. The presenter is told of attach, resume and detach, and onViewCreated asks it
 * to reload once the list is wired up.
 */
package net.garvalor.norlalia.ui.draw.myanimations

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.LazyThreadSafetyMode
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.databinding.FragmentMyAnimationsBinding
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawAdapter
import app.canvases.GridSpacingDecoration
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import org.koin.android.ext.android.get
import upload.toUploadWorkInfo
import org.koin.core.parameter.parametersOf

class MyAnimationsFragment :
    Fragment(R.layout.fragment_my_animations), MyAnimationsViewInput, SelectCanvasSizeContract.Navigator, SelectPaletteContract.Navigator {

    /**
     * Non-null only from onViewCreated until onDestroyView or onDetach clears it.
     */
    private var _binding: FragmentMyAnimationsBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Each fragment instance makes its own view model here. The same object goes to the presenter,
     * so what the presenter writes is what onViewCreated observes.
     */
    private val viewModel: MyAnimationsViewModel = MyAnimationsViewModel()

    /**
     * Resolved on first access, which is presenter.onAttach() in onAttach. parametersOf hands Koin
     * this fragment as the view and the shared viewModel.
     */
    private val presenter: MyAnimationsPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get { parametersOf(this, viewModel) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onAttach()
    }

    override fun onDetach() {
        _binding = null
        presenter.onDetach()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from DrawActivity, CreateNewDrawActivity or
        // UploadWorkActivity started here.
        presenter.onResume()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentMyAnimationsBinding.bind(view)

        // RecyclerView をセットアップ

        val gridLayoutManager = GridLayoutManager(context, 3).apply {
            // Each cell's width comes from its item's spanSize out of 3 columns. For example,
            // spanSize 3 fills a row, and 1 takes a single cell.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the adapter's current list, so the position must be inside the items
                    // last set by the observer below.
                    return (binding.recyclerView.adapter as MyDrawAdapter).viewModels[position].spanSize
                }
            }
        }

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(requireContext()))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                if (layoutManager !is GridLayoutManager) return

                // Loads more once the last visible position is within 10 of the end. With 40
                // items, last visible 29 returns (40 > 39), while 30 calls loadNext (40 > 40 is
                // false). This runs on every scroll event past that point, so loadNext can be
                // called repeatedly.
                if ((binding.recyclerView.adapter as MyDrawAdapter).viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) return

                presenter.loadNext()
            }
        })

        // The adapter takes viewLifecycleOwner. Each menu listener hands the tapped item to the
        // matching presenter method.
        binding.recyclerView.adapter = MyDrawAdapter(viewLifecycleOwner).apply {
            newDrawClickListener = {
                // The size and palette are picked on the built new-draw screen, which hosts both dialogs.
                startActivity(CreateNewDrawActivity.createIntent(requireContext(), net.garvalor.norlalia.common.model.application.DrawType.ANIMATION))
            }
            drawItemClickListener = {
                presenter.drawItemClicked(it)
            }
            menuItemChangeTitleClickListener = {
                presenter.menuItemChangeTitleClicked(it)
            }
            menuItemPostClickListener = {
                presenter.menuItemPostClicked(it)
            }
            menuItemSaveAsImageClickListener = {
                // 許可があるかチェック (from API 30 the write permission is never granted, and the export needs none there)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 許可がない場合は許可取得へ進む
                    presenter.menuItemSaveAsImageClickedButHasNoPermission(it)
                } else {
                    // 許可がある場合は書き込みへ進む
                    presenter.menuItemSaveAsImageClicked(it)
                }
            }
            menuItemCopyClickListener = {
                presenter.menuItemCopyClicked(it)
            }
            menuItemDeleteClickListener = {
                presenter.menuItemDeleteClicked(it)
            }
        }

        // Tied to viewLifecycleOwner, so updates stop at onDestroyView, before binding would
        // throw.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            // リストに変更があった場合はアダプタに適用する
            (binding.recyclerView.adapter as MyDrawAdapter).viewModels = items
        }

        // A centred loading indicator shows while loading, and the info view is cleared otherwise.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.infoView.setType(if (isLoading) InfoView.Type.LoadingCenter else InfoView.Type.None)
        }

        // Called after the adapter and observers exist, so the first items set by the presenter
        // reach the grid.
        presenter.reload()
    }

    override fun showChangeTitleDialog(animationId: Int, title: String) {
        TextInputDialog.show(
            requireContext(),
            getString(R.string.rename_title),
            title,
            object : InputDialogCallback {
                // The id captured from the call pairs the new title with the animation being
                // renamed.
                override fun onConfirm(text: String) {
                    presenter.updateTitle(animationId, text)
                }

                override fun onTooLong() {
                    // 使わない
                }

                override fun onEmptyInput() {
                    // An empty title is not sent to the presenter; only a toast explains it.
                    NorlaliaToastView.show(binding.root, getString(R.string.title_error_length_zero))
                }

                override fun cancel() {
                    // 何もしない
                }
            }
        )
    }

    /**
     * Only OK deletes; cancel just closes the dialog.
     */
    override fun showDeleteAnimationConfirmation(title: String, animationId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.delete_animation_title, title))
            .setMessage(getString(R.string.delete_animation_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.deleteCanvas(animationId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * titles and scales are parallel arrays: tapping the second title exports the GIF with
     * scales[1].
     */
    override fun showSelectScaleDialog(animationId: Int, titles: Array<CharSequence>, scales: IntArray) {
        AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.save_title))
            setItems(titles) { _, which ->
                presenter.exportAnimationGif(animationId, scales[which])
            }
            show()
        }
    }

    /**
     * The answer comes back in onRequestPermissionsResult with REQUEST_CODE_PERMISSION_SAVE.
     */
    override fun showSaveRequestPermission() {
        // 許可取得ダイアログを呼び出す
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSION_SAVE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The request asks for the one storage permission; a grant goes on with the save it parked.
        if (requestCode == REQUEST_CODE_PERMISSION_SAVE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // A denial or an empty result array leaves the parked save untouched here.
            presenter.onSaveAsImageRequestPermissionsResult()
        }
    }

    override fun showMessage(message: String) {
        // A save can finish after onDestroyView (the pager detaches this page), so no view, no toast.
        NorlaliaToastView.show(_binding?.root, message)
    }

    /**
     * Opens the canvas for the chosen draw.
     */
    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(requireContext(), draw))
    }

    /**
     * valueOf maps the UI DrawType to the application DrawType by constant name. It throws
     * IllegalArgumentException if no constant has the same name.
     */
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

    /**
     * The model UploadWorkInfo is converted by toUploadWorkInfo before being passed to the upload
     * screen.
     */
    override fun showPostWork(uploadWorkInfo: UploadWorkInfo) {
        startActivity(UploadWorkActivity.IntentFactory.createIntent(requireContext(), uploadWorkInfo.toUploadWorkInfo(), true))
    }

    override fun showInterstitialAds(interstitialAd: InterstitialAd) {
        // The callback is set before show() so that the presenter hears when the ad appears and
        // when it is dismissed. A failure to show is ignored.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                presenter.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // 何もしない
            }

            override fun onAdShowedFullScreenContent() {
                presenter.onAdShowedFullScreenContent()
            }
        }
        interstitialAd.show(requireActivity())
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell the save-permission answer apart.
         */
        private const val REQUEST_CODE_PERMISSION_SAVE = 1

        fun createInstance() = MyAnimationsFragment()
    }
}
