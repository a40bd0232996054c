package app.menu2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.DialogFragmentSelectPostablePaletteBinding
import events.SelectPaletteEvent
import extensions.setOnSingleClickListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.SpaceItemDecoration
import net.garvalor.norlalia.viewcommon.view.palette.dorsavan.DorsaVanAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import tracking.EventParams
import tracking.Screen
import utils.dpToPxInt

class SelectPostablePaletteDialogFragment :
    DialogFragment(R.layout.dialog_fragment_select_postable_palette), SelectPostablePaletteViewInput {

    /**
     * This is created with the fragment and passed into the injected controller, so the binding
     * and the controller share one state object.
     */
    val palettesState = PaletteViewModel(null)
    /**
     * inject is lazy, so the controller is built on first use, which happens in onAttach.
     */
    val viewModel: MenuController by inject { parametersOf(this, palettesState) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val listener = parentFragment as? PaletteSelectListener
        viewModel.analytics.trackScreen(Screen.SelectPostablePalette())
        // Ads are shown only when the user is not premium.
        viewModel.viewModel.showAds.k(!viewModel.userSettings.isPremium())
        viewModel.listener = listener
    }

    override fun onDestroyView() {
        // This pairs with the subscriptions.c calls made by the first-page load and the scroll
        // listener.
        viewModel.subscriptions.e()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        // Both dimensions are MATCH_PARENT, so the dialog fills the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val binding = DialogFragmentSelectPostablePaletteBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            palettesState = this@SelectPostablePaletteDialogFragment.palettesState
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val spacePx = 8.dpToPxInt(this@SelectPostablePaletteDialogFragment)
            addItemDecoration(SpaceItemDecoration(spacePx, 0, 0))

            addOnScrollListener(PagingScrollListener(binding = binding, fragment = this@SelectPostablePaletteDialogFragment))

            adapter = DorsaVanAdapter(lifecycleOwner = viewLifecycleOwner).apply {
                // A click whose id is not in selectedItems does nothing.
                onItemClick = { id ->
                    val selectedPalette = viewModel.selectedItems.find { it.id == id }
                    selectedPalette?.let { palette ->
                        viewModel.analytics.trackEvent(SelectPaletteEvent(EventParams(null, 85)))
                        // The dialog is closed before the listener receives the palette.
                        viewModel.viewInput.close()
                        viewModel.listener?.onPaletteSelected(palette)
                    }
                }
            }
        }

        binding.closeImageView.setOnSingleClickListener {
            viewModel.viewInput.close()
        }

        // Each emission hands the adapter the complete list.
        palettesState.items.observe(viewLifecycleOwner) { items ->
            binding.recyclerView.let {
                (it.adapter as? DorsaVanAdapter)?.setItems(items)
            }
        }

        // Load the first page
        viewModel.pagingKey = PagingKey.empty()
        viewModel.userSettings.isPremium()
        // The list, the palettes and pagingKey are reset before the request, so a recreated view
        // starts from an empty list.
        viewModel.viewModel.items.k(emptyList())
        viewModel.selectedItems.clear()
        // The flag is set before the first request, so the scroll listener starts no page load
        // until one of the initial consumers clears it.
        viewModel.initialized = true
        val single = viewModel.navigator.first()
        val observer = bh.d_2(
            InitialPageConsumer(viewModel),
            InitialErrorConsumer(viewModel),
        )
        hg.b_2.c(single, single, ug.b_2.a()).a(observer)
        viewModel.subscriptions.c(observer)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat)
    }
}
