/*
 * Shows the current color as separate red, green and blue values and sends single-channel steps to
 * the editor. On view creation it binds the layout, attaches one ColorRgbListener to all three
 * channel views, wires six stepper buttons to EditorViewModel.stepColorElement, and starts a
 * collector on DrawViewModel.hsbColor in the fragment's MainScope. Both view models are
 * activity-shared through Koin. Steps go out through EditorViewModel, and the displayed values
 * come back only through the hsbColor flow.
 */
package app.ui.clicks

import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.color.HsbColor
import app.databinding.RgbStepperBindingBase
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditColorRgbFragment :
    Fragment(R.layout.fragment_edit_color_rgb),
    CoroutineScope by MainScope() {
    private val presenter by sharedViewModel<EditorViewModel>()
    private val viewModel by sharedViewModel<DrawViewModel>()
    var lastColor: Int? = null

    /**
     * Cancels the MainScope's collector so it stops writing to the binding of a view being
     * destroyed; the scope stays open for the next view.
     */
    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The !! turns a failed bind into an exception at view creation instead of a null binding
        // later.
        val binding = DataBindingUtil.bind<RgbStepperBindingBase>(view)!!
        // One listener instance, given this fragment, serves all three channel views.
        val listener = ColorRgbListener(this)
        binding.blueView.setListener(listener)
        binding.greenView.setListener(listener)
        binding.redView.setListener(listener)
        // For each channel the minus button passes false and the plus button passes true; the
        // views are not updated here but by the hsbColor collector below.
        binding.blueMinusStepper.setOnClickListener { presenter.stepColorElement(HsbColor.Element.BLUE, false) }
        binding.bluePlusStepper.setOnClickListener { presenter.stepColorElement(HsbColor.Element.BLUE, true) }
        binding.greenMinusStepper.setOnClickListener { presenter.stepColorElement(HsbColor.Element.GREEN, false) }
        binding.greenPlusStepper.setOnClickListener { presenter.stepColorElement(HsbColor.Element.GREEN, true) }
        binding.redMinusStepper.setOnClickListener { presenter.stepColorElement(HsbColor.Element.RED, false) }
        binding.redPlusStepper.setOnClickListener { presenter.stepColorElement(HsbColor.Element.RED, true) }
        launch {
            // collectLatest would cancel an unfinished block when a newer color arrives, but this
            // block never suspends, so every emission is written in full.
            viewModel.hsbColor.collectLatest {
                // Each channel shows its own component: a saturated red gives 255, 0 and 0.
                val color = it.toColor()
                binding.blueView.setValue(Color.blue(color))
                binding.greenView.setValue(Color.green(color))
                binding.redView.setValue(Color.red(color))
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
