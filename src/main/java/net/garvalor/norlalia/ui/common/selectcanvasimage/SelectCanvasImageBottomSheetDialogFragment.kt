/*
 * Presents a bottom sheet grid of canvas drawings and hands the chosen one to the host.
 * setupDialog builds the view, routes item clicks and near-end scrolls to a presenter obtained
 * from Koin, and refreshes the adapter whenever the view model's items change. The presenter
 * answers through sendResultAndClose or close, and a pick reaches the host only if the attached
 * context implements the listener interface.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentSelectCanvasImageBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.view.itemdecoration.WorkItemDecoration
import net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class SelectCanvasImageBottomSheetDialogFragment : BottomSheetDialogFragment(), SelectCanvasImageViewInput {
    companion object {
        val TAG: String = SelectCanvasImageBottomSheetDialogFragment::class.java.simpleName

        private const val BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE"
        private const val BUNDLE_KEY_CANVAS_EMPTY_MESSAGE = "BUNDLE_KEY_CANVAS_EMPTY_MESSAGE"

        /**
         * Supplies the arguments the view model reads with non-null assertions; a fragment created
         * without them fails on first use of viewModel.
         */
        fun createInstance(title: String, emptyMessage: String): SelectCanvasImageBottomSheetDialogFragment {
            return SelectCanvasImageBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY_TITLE, title)
                    putString(BUNDLE_KEY_CANVAS_EMPTY_MESSAGE, emptyMessage)
                }
            }
        }
    }

    private lateinit var binding: FragmentSelectCanvasImageBinding

    private val viewModel: SelectCanvasImageViewModel by lazy {
        val title = arguments!!.getString(BUNDLE_KEY_TITLE)!!
        val emptyMessage = arguments!!.getString(BUNDLE_KEY_CANVAS_EMPTY_MESSAGE)!!
        SelectCanvasImageViewModel(title, emptyMessage)
    }

    /**
     * An unsynchronised lazy, so it must only be touched from the main thread.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) { get<SelectCanvasImagePresenter> { parametersOf(DrawType.CANVAS, this, viewModel) } }
    private var listener: SelectCanvasImageBottomSheetDialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the listener leaves this null, and a selection is then
        // dropped while the sheet still closes.
        listener = context as? SelectCanvasImageBottomSheetDialogFragmentListener
    }

    override fun onDetach() {
        listener = null
        // If setupDialog never ran, this access creates the presenter only to detach it.
        presenter.detach()
        super.onDetach()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DataBindingUtil.inflate<FragmentSelectCanvasImageBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.fragment_select_canvas_image, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@SelectCanvasImageBottomSheetDialogFragment.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Each item claims its own share of the three columns; a span size of 3
                        // gives that item a full row.
                        return (binding.recyclerView.adapter as SelectCanvasImageAdapter).viewModels.get(position).spanSize
                    }
                }
            }
            addItemDecoration(WorkItemDecoration(3, dp(2)))
            adapter = SelectCanvasImageAdapter().apply {
                itemClickListener = { viewModel -> presenter.onClickItem(viewModel) }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the
                    // grid set above.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val adapter = binding.recyclerView.adapter as SelectCanvasImageAdapter

                    // Load the next page once the last visible item is within 10 of the end
                    if (adapter.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) return

                    // Example: with 50 items, last visible position 40 gives 50 > 50, which is
                    // false, so the next page loads, while position 39 returns early. Every scroll
                    // event inside that window calls loadNext again.
                    presenter.loadNext()
                }
            })
        }

        viewModel.items.observe(this, Observer { items ->
            (binding.recyclerView.adapter as SelectCanvasImageAdapter).viewModels = items
        })

        dialog.setContentView(binding.root)

        // Attached last, once the adapter, listeners and observer exist, so items the presenter
        // publishes reach the grid.
        presenter.attach()
    }

    override fun sendResultAndClose(draw: Draw) {
        listener?.onSelectCanvas(draw)
        // The state-loss variant lets the dismiss proceed even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun close() {
        dismissAllowingStateLoss()
    }
}
