/*
 * Shows a scrollable palette of fixed preset colors and reports the tapped color to the drawing
 * screen's presenter. When the view is created, a RecyclerView gets an eight-column grid and a
 * single flat list of item models: one title entry, one PresetColorViewModel per entry of
 * presetColors, and a full-width InfoViewModel footer. PresetColorAdapter renders that list. The
 * grid's span lookup reads each item's width from the same adapter's viewModels, so both must stay
 * in the same order. Tapping a color calls DrawPresenter.onClickPresetColor on a presenter shared
 * with the hosting activity.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.databinding.FragmentEditColorPresetBinding
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.ui.draw.canvas.PresetColorAdapter
import net.garvalor.norlalia.ui.draw.canvas.PresetColorViewModel
import net.garvalor.norlalia.ui.draw.canvas.PresetTitleViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The layout resource is passed to the Fragment constructor, so the base class inflates it and
 * onViewCreated only has to bind the existing view.
 */
class EditColorPresetFragment : Fragment(R.layout.fragment_edit_color_preset) {

    /**
     * Koin's sharedViewModel resolves the presenter from the hosting activity's ViewModel store,
     * so this fragment and other screens of that activity act on the same DrawPresenter instance;
     * it must not be read before the fragment is attached to an activity.
     */
    private val presenter: DrawPresenter by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind wraps the view already inflated from fragment_edit_color_preset instead of
        // inflating again, and run makes the binding's views, such as recyclerView, the receiver.
        FragmentEditColorPresetBinding.bind(view).run {
            // Eight columns per row: the footer's spanSize of 8 therefore fills the full width,
            // and presetColors holds 152 entries, a multiple of eight.
            recyclerView.layoutManager = GridLayoutManager(context, 8).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Runs during layout, after the adapter below has been set, and indexes
                        // viewModels by adapter position, so it holds only while the adapter is a
                        // PresetColorAdapter whose viewModels list is the one it renders; a
                        // spanSize above 8 would exceed the grid's column count.
                        return (recyclerView.adapter as PresetColorAdapter).viewModels[position].spanSize
                    }
                }
            }
            recyclerView.addItemDecoration(CustomItemDecoration(0))
            // flatten joins the three groups into one position space: with 152 colors, position 0
            // is the title, positions 1 to 152 are the colors in presetColors order, and position
            // 153 is the footer; a tapped color Int goes straight to presenter.onClickPresetColor.
            recyclerView.adapter = PresetColorAdapter(
                listOf(
                    listOf(
                        PresetTitleViewModel()
                    ),
                    presetColors.map { PresetColorViewModel(it) },
                    listOf(
                        InfoViewModel(size = InfoViewSize.SMALL, spanSize = 8).apply {
                            // The footer's type is set on the model before it is handed to the
                            // adapter, so the first bind already sees InfoView.Type.End.
                            infoViewType.value = InfoView.Type.End
                        }
                    )
                ).flatten(),
                { presenter.onClickPresetColor(color = it) }
            )
        }
    }

    companion object {
        /**
         * All 152 entries are fully opaque ARGB Ints (alpha 255) built with Color.argb and listed
         * in groups of eight, so each group fills one grid row if each color item takes one span;
         * the order here is the display order, matching positions 1 to 152.
         */
        val presetColors: List<Int> = listOf(
            Color.argb(255, 255, 255, 255),
            Color.argb(255, 231, 231, 231),
            Color.argb(255, 195, 195, 195),
            Color.argb(255, 168, 168, 168),
            Color.argb(255, 132, 132, 132),
            Color.argb(255, 102, 102, 102),
            Color.argb(255, 51, 51, 51),
            Color.argb(255, 0, 0, 0),
            Color.argb(255, 255, 222, 222),
            Color.argb(255, 255, 171, 171),
            Color.argb(255, 255, 105, 105),
            Color.argb(255, 246, 39, 39),
            Color.argb(255, 204, 33, 33),
            Color.argb(255, 156, 13, 13),
            Color.argb(255, 102, 6, 6),
            Color.argb(255, 54, 0, 0),
            Color.argb(255, 255, 227, 219),
            Color.argb(255, 255, 185, 165),
            Color.argb(255, 255, 121, 81),
            Color.argb(255, 255, 66, 0),
            Color.argb(255, 189, 47, 9),
            Color.argb(255, 147, 25, 0),
            Color.argb(255, 108, 15, 0),
            Color.argb(255, 69, 10, 0),
            Color.argb(255, 255, 234, 222),
            Color.argb(255, 255, 205, 174),
            Color.argb(255, 255, 162, 105),
            Color.argb(255, 252, 97, 0),
            Color.argb(255, 213, 74, 0),
            Color.argb(255, 171, 52, 0),
            Color.argb(255, 126, 32, 0),
            Color.argb(255, 86, 19, 0),
            Color.argb(255, 255, 241, 219),
            Color.argb(255, 255, 213, 150),
            Color.argb(255, 255, 184, 75),
            Color.argb(255, 252, 153, 0),
            Color.argb(255, 201, 113, 0),
            Color.argb(255, 156, 87, 0),
            Color.argb(255, 118, 55, 0),
            Color.argb(255, 84, 30, 0),
            Color.argb(255, 255, 241, 192),
            Color.argb(255, 255, 229, 135),
            Color.argb(255, 255, 211, 51),
            Color.argb(255, 255, 200, 0),
            Color.argb(255, 216, 161, 0),
            Color.argb(255, 165, 115, 0),
            Color.argb(255, 123, 71, 0),
            Color.argb(255, 96, 51, 0),
            Color.argb(255, 255, 255, 192),
            Color.argb(255, 255, 255, 138),
            Color.argb(255, 255, 255, 72),
            Color.argb(255, 255, 255, 0),
            Color.argb(255, 210, 210, 0),
            Color.argb(255, 166, 166, 0),
            Color.argb(255, 116, 116, 0),
            Color.argb(255, 76, 76, 0),
            Color.argb(255, 237, 255, 207),
            Color.argb(255, 218, 255, 156),
            Color.argb(255, 190, 255, 84),
            Color.argb(255, 162, 246, 22),
            Color.argb(255, 115, 192, 0),
            Color.argb(255, 79, 147, 0),
            Color.argb(255, 59, 111, 0),
            Color.argb(255, 31, 69, 0),
            Color.argb(255, 222, 255, 210),
            Color.argb(255, 178, 247, 153),
            Color.argb(255, 136, 243, 97),
            Color.argb(255, 102, 234, 53),
            Color.argb(255, 47, 177, 1),
            Color.argb(255, 39, 132, 0),
            Color.argb(255, 25, 96, 0),
            Color.argb(255, 13, 63, 0),
            Color.argb(255, 216, 255, 226),
            Color.argb(255, 165, 253, 188),
            Color.argb(255, 91, 255, 131),
            Color.argb(255, 57, 240, 105),
            Color.argb(255, 9, 177, 52),
            Color.argb(255, 0, 120, 18),
            Color.argb(255, 0, 90, 10),
            Color.argb(255, 0, 57, 13),
            Color.argb(255, 216, 255, 255),
            Color.argb(255, 180, 254, 255),
            Color.argb(255, 79, 244, 246),
            Color.argb(255, 5, 232, 234),
            Color.argb(255, 0, 154, 156),
            Color.argb(255, 0, 103, 105),
            Color.argb(255, 0, 73, 75),
            Color.argb(255, 0, 43, 45),
            Color.argb(255, 201, 240, 255),
            Color.argb(255, 150, 226, 255),
            Color.argb(255, 63, 201, 255),
            Color.argb(255, 6, 186, 255),
            Color.argb(255, 0, 117, 174),
            Color.argb(255, 0, 81, 129),
            Color.argb(255, 4, 57, 105),
            Color.argb(255, 0, 33, 60),
            Color.argb(255, 198, 226, 255),
            Color.argb(255, 135, 193, 255),
            Color.argb(255, 67, 155, 249),
            Color.argb(255, 18, 133, 255),
            Color.argb(255, 1, 86, 183),
            Color.argb(255, 0, 57, 150),
            Color.argb(255, 0, 37, 114),
            Color.argb(255, 0, 26, 84),
            Color.argb(255, 207, 216, 255),
            Color.argb(255, 156, 173, 247),
            Color.argb(255, 88, 116, 243),
            Color.argb(255, 52, 87, 240),
            Color.argb(255, 29, 46, 208),
            Color.argb(255, 8, 24, 170),
            Color.argb(255, 0, 9, 122),
            Color.argb(255, 0, 6, 88),
            Color.argb(255, 216, 204, 255),
            Color.argb(255, 172, 149, 241),
            Color.argb(255, 121, 87, 225),
            Color.argb(255, 90, 47, 216),
            Color.argb(255, 55, 20, 162),
            Color.argb(255, 37, 6, 132),
            Color.argb(255, 19, 0, 90),
            Color.argb(255, 13, 0, 66),
            Color.argb(255, 241, 219, 255),
            Color.argb(255, 219, 159, 255),
            Color.argb(255, 180, 68, 246),
            Color.argb(255, 155, 24, 231),
            Color.argb(255, 110, 0, 177),
            Color.argb(255, 70, 0, 129),
            Color.argb(255, 37, 0, 93),
            Color.argb(255, 22, 0, 69),
            Color.argb(255, 255, 219, 235),
            Color.argb(255, 255, 180, 213),
            Color.argb(255, 255, 93, 164),
            Color.argb(255, 252, 19, 120),
            Color.argb(255, 201, 1, 88),
            Color.argb(255, 150, 0, 69),
            Color.argb(255, 93, 0, 46),
            Color.argb(255, 60, 0, 30),
            Color.argb(255, 240, 231, 228),
            Color.argb(255, 189, 170, 162),
            Color.argb(255, 152, 121, 110),
            Color.argb(255, 99, 71, 61),
            Color.argb(255, 58, 38, 34),
            Color.argb(255, 42, 25, 22),
            Color.argb(255, 27, 17, 15),
            Color.argb(255, 20, 14, 14),
            Color.argb(255, 225, 232, 234),
            Color.argb(255, 183, 198, 207),
            Color.argb(255, 138, 155, 165),
            Color.argb(255, 102, 124, 137),
            Color.argb(255, 68, 98, 114),
            Color.argb(255, 56, 80, 94),
            Color.argb(255, 34, 51, 62),
            Color.argb(255, 15, 24, 30),
        )

        /**
         * Creates the fragment with no arguments, since all of its content comes from presetColors
         * and the shared presenter, so no Bundle needs to be supplied.
         */
        fun createInstance(): EditColorPresetFragment = EditColorPresetFragment()
    }
}
