/*
 * Shows one paged list of palettes in a RecyclerView and routes user actions to dialogs, other
 * screens and a PalettesPresenter. The screen key and post-button flag come from the arguments
 * bundle written by newInstance. They are handed to the injected presenter together with the
 * fragment and a per-instance PaletteViewModel. onViewCreated attaches the fragment as the
 * presenter's view, wires adapter callbacks that look up palettes by id, observes the view model's
 * list and info LiveData, and then starts the first load. onDestroyView drops pending
 * subscriptions and detaches the view.
 */
package palette2

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RefreshableListBindingBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.sns.palette.post.UploadPaletteActivity
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import analytics.NorlaliaSource
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.menu2.SelectPostablePaletteDialogFragment
import app.menu2.PaletteSelectListener

class PaletteListFragment : Fragment(R.layout.fragment_content), PaletteView, PaletteSelectListener {

	/**
	 * Read lazily, so the arguments are first touched when the presenter is injected; a fragment
	 * not built through newInstance throws here.
	 */
	private val palettesParam by lazy {
		requireArguments().getParcelable<ScreenKey>("BUNDLE_KEY_PALETTES_PARAM")!!
	}
	private val includePostButton by lazy {
		requireArguments().getBoolean("BUNDLE_KEY_INCLUDE_POST_BUTTON")
	}

	val listState: PaletteViewModel = PaletteViewModel()

	/**
	 * Resolved on first access, which is the view assignment in onViewCreated, so one presenter
	 * exists per fragment instance and outlives each view.
	 */
	val viewModel by inject<PalettesPresenter> { parametersOf(this, listState, palettesParam, includePostButton) }

	/**
	 * Despite the callback name, this opens the dialog for choosing a local palette to post; the
	 * choice arrives in onPaletteSelected.
	 */
	override fun showLoading() {
		SelectPostablePaletteDialogFragment().show(childFragmentManager, "SelectPaletteDialogFragment")
	}

	/**
	 * Builds a single-choice list of three report reasons with nothing preselected; a tap is
	 * handled by ReportCategoryClickListener for this palette.
	 */
	override fun showDownloadedPalette(palette: NorlaliaPalette) {
		val builder = AlertDialog.Builder(requireContext())
		builder.setTitle(getString(R.string.report_reason))
		val itemsList = arrayOf(
			getString(R.string.report_obscene),
			getString(R.string.report_grotesque),
			getString(R.string.report_made_by_other_users)
		)
		builder.setSingleChoiceItems(itemsList, -1, ReportCategoryClickListener(this, palette))
		builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
		builder.create().show()
	}

	override fun showError(message: String) {
		Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
	}

	/**
	 * Asks for confirmation using the palette title; only OK reaches PaletteDialogClickListener,
	 * while cancel just closes the dialog.
	 */
	override fun showPalette(palette: NorlaliaPalette) {
		val builder = AlertDialog.Builder(requireContext())
		builder.setTitle(resources.getString(R.string.delete_palette_title, palette.title))
			.setMessage(getString(R.string.delete_palette_message))
			.setPositiveButton(android.R.string.ok, PaletteDialogClickListener(this, palette, 0))
			.setNegativeButton(android.R.string.cancel, null)
			.show()
	}

	override fun onDestroyView() {
		val presenter = viewModel
		// Clearing before nulling the view disposes of in-flight loads and downloads, so their
		// callbacks cannot reach a view that is gone; the presenter itself is kept.
		presenter.compositeDisposable.clear()
		presenter.view = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Set before any load starts so that presenter results find a view.
		viewModel.view = this
		val binding = DataBindingUtil.bind<RefreshableListBindingBase>(view)!!
		val recyclerView = binding.recyclerView
		// リスト設定
		recyclerView.layoutManager = LinearLayoutManager(requireContext())
		// Converts 8 dp to pixels; at a density of 2.0 the spacing is 16 px.
		recyclerView.addItemDecoration(SpacingItemDecoration((8 * resources.displayMetrics.density).toInt(), 0, 0))
		recyclerView.addOnScrollListener(PaletteScrollListener(binding, this))
		// アダプター設定
		val adapter = PaletteAdapter(viewLifecycleOwner)
		adapter.onPostButtonClick = {
			viewModel.view?.showLoading()
		}
		// Every adapter callback resolves the palette by id in the presenter's list; an unknown id
		// makes the tap do nothing.
		adapter.onItemClick = { item ->
			val presenter = viewModel
			val palette = presenter.palettes.firstOrNull { it.id == item.id }
			if (palette != null) {
				// Disabled before the request so repeated taps cannot start a second download.
				// Success marks the item downloaded, and failures go to DomainErrorConsumer
				// together with the item.
				item.isEnabled.value = false
				val disposable = presenter.downloadPaletteUseCase.execute(palette)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ item.isDownloaded.value = true }, DomainErrorConsumer(item, presenter))
				presenter.compositeDisposable.add(disposable)
			}
		}
		adapter.onAuthorClick = { id ->
			val presenter = viewModel
			val palette = presenter.palettes.firstOrNull { it.id == id }
			if (palette != null) {
				val paletteView = presenter.view
				if (paletteView != null) {
					val user = palette.user
					// Opens the author's user screen and tags the source with the presenter's
					// screen code.
					paletteView.showPaletteDetail(NorlaliaSource(null, presenter.screen.code), user)
				}
			}
		}
		// The settings menu opens the report-reason dialog, while the report menu below opens the
		// delete confirmation.
		adapter.onSettingsMenuClick = { id ->
			val presenter = viewModel
			val palette = presenter.palettes.firstOrNull { it.id == id }
			if (palette != null) {
				presenter.view?.showDownloadedPalette(palette)
			}
		}
		adapter.onReportMenuClick = { id ->
			val presenter = viewModel
			val palette = presenter.palettes.firstOrNull { it.id == id }
			if (palette != null) {
				presenter.view?.showPalette(palette)
			}
		}
		recyclerView.setAdapter(adapter)

		// スワイプリフレッシュ設定
		binding.refreshLayout.setOnRefreshListener {
			// Hides the spinner at once rather than when the load ends; the reload itself runs
			// through loadPalettes.
			binding.refreshLayout.isRefreshing = false
			viewModel.loadPalettes()
		}
		// Bound to the view lifecycle, so these observers, which hold this binding, stop along
		// with the view.
		listState.paletteList.observe(viewLifecycleOwner, PaletteListObserver(binding))
		listState.info.observe(viewLifecycleOwner, InfoViewObserver(binding))
		// パレットを読み込む
		viewModel.loadPalettes()
	}

	override fun showPaletteDetail(source: NorlaliaSource, user: NorlaliaUser) {
		startActivity(UserDetailActivity.IntentFactory.createIntent(requireContext(), user, source))
	}

	/**
	 * Starts the upload screen with the chosen palette in the PALETTE extra.
	 */
	override fun onPaletteSelected(palette: Palette) {
		val context = requireContext()
		val intent = Intent(context, UploadPaletteActivity::class.java)
		intent.putExtra("PALETTE", palette)
		startActivity(intent)
	}

	companion object PaletteListFragmentFactory {
		const val initialPage = 0

		/**
		 * The only place that writes the bundle keys the lazy properties read; without them the
		 * fragment fails when its view is first created.
		 */
		fun newInstance(
			palettesParam: ScreenKey,
			includePostButton: Boolean
		): PaletteListFragment = PaletteListFragment().apply {
			arguments = (Bundle().apply {
				putParcelable(
					"BUNDLE_KEY_PALETTES_PARAM",
					palettesParam
				)
				putBoolean("BUNDLE_KEY_INCLUDE_POST_BUTTON", includePostButton)
			})
		}
	}
}
