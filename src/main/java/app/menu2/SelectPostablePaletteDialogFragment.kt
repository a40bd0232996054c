/*
 * Shows a full-screen dialog that lists palettes, loads more as the user scrolls, and hands a
 * tapped palette to the parent fragment. onViewCreated requests the first page through the
 * controller's paletteListPager, and PagingScrollListener requests the later pages. The
 * controller's initialized flag is set before each request and cleared by the result and error
 * consumers. While it is set, the scroll listener starts nothing. Every subscription is added to
 * the controller's subscriptions, and onDestroyView clears them.
 */
package app.menu2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import analytics.Action
import analytics.NorlaliaSource
import palette.PaletteSelectedEvent
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import app.palette.list.PaletteAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SelectPostablePaletteDialogFragment :
    DialogFragment(R.layout.dialog_fragment_select_postable_palette), MenuView {

    /**
     * This is created with the fragment and passed into the injected controller, so the screen
     * and the controller share one state object.
     */
    val palettesState = PaletteViewModel()
    val viewModel: MenuController by inject { parametersOf(this, palettesState) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the parent fragment is missing or doesn't implement PaletteSelectListener, listener
        // is null. A tap then still closes the dialog but reports nothing.
        val listener = parentFragment as? PaletteSelectListener
        viewModel.analytics.trackScreen(Action.Action85())
        // Ads are shown exactly when the user is not premium.
        viewModel.viewModel.visibleAds.value = !viewModel.userSettings.isPremium
        viewModel.listener = listener
    }

    override fun onDestroyView() {
        // This clears both the first-page subscription and every scroll-triggered one, since each
        // is added to this collection.
        viewModel.subscriptions.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!

        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Converts 8 dp to whole pixels. At density 2.0 this gives 16 px, and at density 1.5
            // it gives 12 px.
            val spacePx = (8 * resources.displayMetrics.density).toInt()
            addItemDecoration(SpacingItemDecoration(spacePx, 0, 0))

            addOnScrollListener(PagingScrollListener(recyclerView = this, fragment = this@SelectPostablePaletteDialogFragment))

            adapter = PaletteAdapter(viewLifecycleOwner).apply {
                // Clicks carry only an id, so the palette is looked up in selectedItems, which the
                // page consumers fill. If no palette has that id, nothing happens. On a match, the
                // dialog closes before the listener receives the palette.
                onItemClick = { id ->
                    val selectedPalette = viewModel.selectedItems.find { it.id == id }
                    selectedPalette?.let { palette ->
                        viewModel.analytics.trackEvent(PaletteSelectedEvent(NorlaliaSource(null, 85)))
                        viewModel.viewInput.close()
                        viewModel.listener?.onPaletteSelected(palette)
                    }
                }
            }
        }

        view.findViewById<ImageView>(R.id.close_image_view)!!.setOnClickListener {
            viewModel.viewInput.close()
        }

        // Each new items list replaces the adapter's contents. The observer is bound to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        palettesState.items.observe(viewLifecycleOwner) { items ->
            recyclerView.let {
                (it.adapter as? PaletteAdapter)?.setItems(items)
            }
        }

        // Load the first page
        viewModel.pagingKey = PagingKey.empty()
        // Resetting the key, the items and selectedItems means a recreated view starts from an
        // empty list instead of keeping earlier entries.
        viewModel.viewModel.items.value = emptyList()
        viewModel.selectedItems.clear()
        // The flag is set before the request, so the scroll listener cannot start a page load
        // alongside the first one.
        viewModel.initialized = true
        val single = viewModel.paletteListPager.first()
        // Results arrive on the main thread because the consumers write view state.
        val observer = single.observeOn(AndroidSchedulers.mainThread()).subscribe(
            InitialPageConsumer(viewModel),
            InitialErrorConsumer(viewModel),
        )
        viewModel.subscriptions.add(observer)
    }

    override fun close() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain themed Dialog is used, and onViewCreated then stretches its window to match the
        // parent in both directions.
        return Dialog(requireContext(), R.style.Theme_AppCompat)
    }
}
