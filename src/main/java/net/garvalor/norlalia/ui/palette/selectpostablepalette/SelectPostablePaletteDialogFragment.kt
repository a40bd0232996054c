/*
 * Shows a full-screen dialog listing palettes the user can post, loading more pages as the list
 * scrolls. The fragment creates the view model, shares it with a Koin-injected presenter, binds it
 * to the layout and sends scroll, click and close events to the presenter. The presenter fills the
 * view model's items, which the observer here pushes into the adapter. The parent fragment acts as
 * navigator and is handed over in onAttach, before the view exists. Subscriptions are cleared in
 * onDetach.
 */
package net.garvalor.norlalia.ui.palette.selectpostablepalette

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.DialogFragmentSelectPostablePaletteBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SelectPostablePaletteDialogFragment :
    DialogFragment(R.layout.dialog_fragment_select_postable_palette),
    SelectPostablePaletteViewInput {

    /**
     * One instance serves the presenter (via parametersOf) and the layout binding, so both see the
     * same LiveData.
     */
    private val viewModel = SelectPostablePaletteViewModel()

    /**
     * Koin's inject is lazy, so the presenter is first resolved in onAttach, where this fragment
     * and the view model already exist.
     */
    private val presenter: SelectPostablePalettePresenter by inject {
        parametersOf(this, viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent fragment is missing or does not implement the navigator, null is passed
        // and a clicked item only closes the dialog.
        presenter.attach(parentFragment as? SelectPostablePaletteNavigator)
    }

    override fun onDetach() {
        // Runs before super so pending loads are cancelled before their callbacks could write to a
        // view model whose views are gone.
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val binding = DialogFragmentSelectPostablePaletteBinding.bind(view)
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(CustomItemDecoration(this@SelectPostablePaletteDialogFragment.dp(8), 0, 0, 0, 0))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val adapter = binding.recyclerView.adapter as DorsaVanAdapter
                    // Request the next page once the last visible item is within 10 of the end
                    if (adapter.viewModels.size > manager.findLastVisibleItemPosition() + 10) return
                    // With 30 items, this call first happens when position 20 is the last visible
                    // one (30 > 30 is false); the presenter ignores repeats while a page loads or
                    // when no next page exists.
                    presenter.loadNext()
                }
            })
            adapter = DorsaVanAdapter(viewLifecycleOwner).apply {
                // The click callback passes the palette id, which the presenter resolves against
                // the palettes it has loaded.
                itemClickListener = { presenter.itemClicked(it) }
            }
        }

        binding.closeImageView.setOnOneClickListener { presenter.closeClicked() }

        // The presenter always emits the whole list, earlier pages included, so each value
        // replaces the adapter's contents.
        viewModel.items.observe(viewLifecycleOwner, Observer { newValue ->
            (binding.recyclerView.adapter as? DorsaVanAdapter)?.setViewModels(newValue)
        })

        // Runs on every view creation, so a recreated view starts again from the first page.
        presenter.reload()
    }

    override fun close() {
        // Allows closing after the state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "SelectPostablePaletteDialogFragment"

        fun createInstance() = SelectPostablePaletteDialogFragment()
    }
}
