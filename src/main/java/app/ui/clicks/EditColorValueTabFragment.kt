/*
 * Hosts the color-value tab: a hex code label, HSB and RGB tab labels, and a child container
 * holding either the HSB or the RGB editor fragment. Taps on the tab labels only call
 * EditorViewModel.selectColorValueType. The resulting DrawViewModel.colorValueType emissions
 * restyle both labels and swap the child fragment, so the visible tab follows the flow rather than
 * the click. Tapping the hex label opens InputColorCodeDialogFragment, and a separate collector
 * keeps that label in step with DrawViewModel.color.
 */
package app.ui.clicks

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.ui.UiScope
import app.databinding.ColorValueTabsBindingBase
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import textfield.setOnClick as clicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawEditColorValueType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditColorValueTabFragment :
    Fragment(R.layout.fragment_edit_color_value_tab),
    CoroutineScope by UiScope() {
    private val presenter by sharedViewModel<EditorViewModel>()
    private val viewModel by sharedViewModel<DrawViewModel>()

    override fun onDestroyView() {
        // Cancels the whole scope, stopping both collectors before the binding's views are torn
        // down.
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = DataBindingUtil.bind<ColorValueTabsBindingBase>(view)!!
        launch {
            viewModel.color.collect {
                // Masks off alpha and pads to six lowercase hex digits, so 0xFF00FF80 is shown as
                // #00ff80.
                binding.colorCodeTextView.text = "#%06x".format(it and 0x00FFFFFF)
            }
        }
        binding.hsbTextView.clicks { presenter.selectColorValueType(DrawEditColorValueType.HSB) }
        binding.rgbTextView.clicks { presenter.selectColorValueType(DrawEditColorValueType.RGB) }
        // The dialog is shown on the parent's fragment manager under a fixed tag.
        binding.colorCodeTextView.clicks { InputColorCodeDialogFragment().show(parentFragmentManager, "InputColorCodeDialogFragment") }
        launch {
            viewModel.colorValueType.collect {
                // Each branch styles the chosen label as selected and the other as not selected,
                // then replaces the child editor.
                when (it) {
                    DrawEditColorValueType.HSB -> {
                        binding.hsbTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
                        binding.hsbTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_item_selected)
                        binding.rgbTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
                        binding.rgbTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_item_not_selected)
                        // The editor is replaced on every emission, so a repeated HSB value still
                        // builds a fresh EditColorHsbFragment.
                        childFragmentManager
                            .commit {
                                replace(binding.valueFragmentContainer.id, EditColorHsbFragment())
                            }
                    }
                    DrawEditColorValueType.RGB -> {
                        binding.hsbTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
                        binding.hsbTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_item_not_selected)
                        binding.rgbTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
                        binding.rgbTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_item_selected)
                        childFragmentManager
                            .commit {
                                replace(binding.valueFragmentContainer.id, EditColorRgbFragment())
                            }
                    }
                }
            }
        }
    }
}
