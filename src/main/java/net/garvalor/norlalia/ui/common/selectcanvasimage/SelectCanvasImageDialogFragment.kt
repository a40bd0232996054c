/*
 * Full-screen dialog that lets the user pick one of their canvases from a paged 3-column grid. A
 * presenter, built with the draw type from the arguments, with this fragment as its view and with
 * a shared view model, loads pages. The view model's items LiveData feeds the adapter. Scrolling
 * near the end asks the presenter for the next page. A picked canvas goes back through the
 * listener, and the dialog dismisses itself.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentSelectCanvasImageBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class SelectCanvasImageDialogFragment :
    DialogFragment(R.layout.fragment_select_canvas_image), SelectCanvasImageViewInput {

    /**
     * Set while attached and cleared in onDetach, so a result sent after detach goes nowhere.
     */
    private var listener: SelectCanvasImageDialogFragmentListener? = null

    private val presenter: SelectCanvasImagePresenter by inject {
        // The presenter gets this fragment as its view and shares the same view model instance.
        // Reading requireArguments means the presenter must not be touched before the arguments
        // are set.
        parametersOf(requireArguments().getSerializable(BUNDLE_KEY_DRAW_TYPE), this, viewModel)
    }
    private val viewModel: SelectCanvasImageViewModel by lazy {
        // Both strings must be present in the arguments or this throws. createInstance always
        // supplies them.
        SelectCanvasImageViewModel(
            title = requireArguments().getString(BUNDLE_KEY_TITLE)!!,
            emptyMessage = requireArguments().getString(BUNDLE_KEY_CANVAS_EMPTY_MESSAGE)!!,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes priority over the parent fragment. If neither implements the
        // listener, it stays null.
        listener = context as? SelectCanvasImageDialogFragmentListener
            ?: parentFragment as? SelectCanvasImageDialogFragmentListener
    }

    override fun onDetach() {
        listener = null
        // The presenter is detached before super.onDetach so that it stops calling back into the
        // fragment.
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Supplies its own Dialog with an AppCompat theme, and the window is then stretched to
        // full screen in onViewCreated.
        return Dialog(requireContext(), R.style.Theme_AppCompat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            setWindowAnimations(R.style.DialogModalAnimation)
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }

        val binding = FragmentSelectCanvasImageBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = this.viewModel
        binding.closeImageView.setOnClickListener {
            presenter.closeClicked()
        }

        binding.recyclerView.run {
            // The 3 columns must match the span count given to GridSpacingItemDecoration. Items
            // report their own spanSize, so info rows can span the full width.
            layoutManager = GridLayoutManager(this@SelectCanvasImageDialogFragment.context, 3).apply {
                // Reads span sizes from the adapter's current list, so each position matches the
                // item being laid out.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return (binding.recyclerView.adapter as SelectCanvasImageAdapter).viewModels[position].spanSize
                    }
                }
            }
        }
        // The spacing is dp(2) between cells.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, dp(2), 0))
        // The adapter is set after the layout manager, and the span lookup only reads it when
        // positions are laid out.
        binding.recyclerView.adapter = SelectCanvasImageAdapter().apply {
            itemClickListener = { itemViewModel ->
                presenter.onClickItem(itemViewModel)
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // GridLayoutManager is a subclass of LinearLayoutManager, so this cast succeeds
                // for the grid set above.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                // Request the next page once the last visible item is within 10 of the end
                val adapter = binding.recyclerView.adapter as SelectCanvasImageAdapter
                // For example, with 30 items and position 19 last visible, 30 > 29 returns early.
                // At position 20, the check 30 > 30 fails and loadNext runs. This happens on every
                // scroll event inside that zone, so loadNext may be called repeatedly.
                if (adapter.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) return
                presenter.loadNext()
            }
        })

        // Bound to the view lifecycle, so updates stop when the view is destroyed, and each
        // emission replaces the adapter list.
        this.viewModel.items.observe(viewLifecycleOwner) { list ->
            (binding.recyclerView.adapter as SelectCanvasImageAdapter).viewModels = list
        }

        // Called last, so the adapter, the observer and the scroll listener are all ready when the
        // presenter starts loading.
        presenter.attach()
    }

    override fun sendResultAndClose(draw: Draw) {
        // The fragment's tag is passed along so that a host showing several of these dialogs can
        // tell them apart.
        listener?.onSelectCanvas(draw, tag = tag)
        // The AllowingStateLoss variant lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "SelectCanvasImageDialogFragment"
        private const val BUNDLE_KEY_DRAW_TYPE = "BUNDLE_KEY_DRAW_TYPE"
        private const val BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE"
        private const val BUNDLE_KEY_CANVAS_EMPTY_MESSAGE = "BUNDLE_KEY_CANVAS_EMPTY_MESSAGE"

        /**
         * Stores the three values read later by the presenter and view model initialisers.
         */
        fun createInstance(
            drawType: DrawType,
            title: String,
            emptyMessage: String
        ): SelectCanvasImageDialogFragment {
            return SelectCanvasImageDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_DRAW_TYPE, drawType)
                    putString(BUNDLE_KEY_TITLE, title)
                    putString(BUNDLE_KEY_CANVAS_EMPTY_MESSAGE, emptyMessage)
                }
            }
        }
    }
}
