/*
 * Shows a full-screen dialog that lists palettes from a paged list and hands clicks, closing and
 * paging to a presenter. The fragment and presenter share one view model: the presenter fills its
 * items, and the fragment observes them and pushes them into the adapter. The presenter is built
 * on first use in onAttach, using the source and canvas size stored by createInstance. It receives
 * the host as navigator and is detached again in onDetach.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.DialogFragmentSelectPaletteBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class SelectPaletteDialogFragment : DialogFragment(), SelectPaletteContract.View {
    companion object {
        val TAG: String = SelectPaletteDialogFragment::class.java.simpleName

        private const val BUNDLE_KEY_SOURCE = "BUNDLE_KEY_SOURCE"
        private const val BUNDLE_KEY_CANVAS_SIZE = "BUNDLE_KEY_CANVAS_SIZE"

        /**
         * Use this factory rather than the constructor, because the presenter reads both values
         * back from arguments with a non-null assertion.
         */
        fun createInstance(source: Source, canvasSize: Int) = SelectPaletteDialogFragment().apply {
            val bundle = Bundle().apply {
                putParcelable(BUNDLE_KEY_SOURCE, source)
                putInt(BUNDLE_KEY_CANVAS_SIZE, canvasSize)
            }
            arguments = bundle
        }
    }

    private lateinit var binding: DialogFragmentSelectPaletteBinding
    private val viewModel: SelectPaletteViewModel = SelectPaletteViewModel()

    /**
     * Created lazily, so the first access in onAttach builds it. The source is cast with as?, so
     * the presenter gets null if the stored parcelable is not a Source.
     */
    private val presenter: SelectPalettePresenter by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<SelectPalettePresenter> {
            parametersOf(
                this,
                viewModel,
                arguments!!.getParcelable<Parcelable>(BUNDLE_KEY_SOURCE) as? Source,
                arguments!!.getInt(BUNDLE_KEY_CANVAS_SIZE)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host gets null here if it does not implement the navigator contract.
        presenter.attach(context as? SelectPaletteContract.Navigator)
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate<DialogFragmentSelectPaletteBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_fragment_select_palette,
            null,
            false
        ).apply {
            // A lifecycle owner is needed for LiveData expressions in the layout to update.
            lifecycleOwner = this@SelectPaletteDialogFragment
            viewModel = this@SelectPaletteDialogFragment.viewModel
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(
                CustomItemDecoration(dp(8), 0, 0, 0, 0)
            )
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val adapter = binding.recyclerView.adapter as DorsaVanAdapter
                    // Load the next page when the last visible item is within 10 of the end.
                    if (adapter.viewModels.size <= layoutManager.findLastVisibleItemPosition() + 10) {
                        presenter.loadNext()
                    }
                }
            })
            recyclerView.adapter = DorsaVanAdapter().apply {
                itemClickListener = { presenter.itemClicked(it) }
            }
            closeImageView.setOnOneClickListener {
                presenter.closeClicked()
            }
            // Each list emitted by the view model replaces the adapter's items.
            this@SelectPaletteDialogFragment.viewModel.items.observe(this@SelectPaletteDialogFragment, Observer {
                (recyclerView.adapter as? DorsaVanAdapter)?.setViewModels(it)
            })
            // Runs after the adapter and observer are set, so the first results reach the list.
            presenter.reload()
        }

        // The layout is set after setContentView, so the dialog fills the screen.
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat)
        dialog.setContentView(binding.root)

        dialog.window?.setWindowAnimations(R.style.SelectPaletteDialogAnimation)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun close() {
        // Allowing state loss lets the presenter close the dialog even after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }
}
