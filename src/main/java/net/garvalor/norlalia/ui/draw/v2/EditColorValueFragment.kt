/*
 * Lets the user edit the shared drawing color with three HSV bars, plus and minus buttons and a
 * six-character color code field. Each edit goes to the presenter. The resulting color comes back
 * through viewModel.currentColor and is converted to HSV for all three bars. The
 * blockToMoveHsvSlider flag is set when a drag starts and cleared when it finishes, and while it
 * is set the observer skips updates.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentEditColorValueBinding
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.HSV
import net.garvalor.norlalia.ui.draw.canvas.HSVViewListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditColorValueFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes presenter and viewModel to the host activity, so sibling
     * fragments get the same instances.
     */
    private val presenter: DrawPresenter by sharedViewModel()
    private val viewModel: DrawViewModel by sharedViewModel()
    private lateinit var binding: FragmentEditColorValueBinding
    // While the user drags a slider, color updates must not move the sliders back.
    private var blockToMoveHsvSlider = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_color_value, null, true)

        // One listener serves all three bars, so a drag on any bar writes the new HSV into every
        // bar before the presenter receives it; hsvType is ignored.
        val listener = object : HSVViewListener {
            override fun startedToChangeHSV() {
                // Set before startEditColor so that no color update during the drag can pull the
                // sliders back.
                blockToMoveHsvSlider = true
                presenter.startEditColor()
            }

            override fun changeHSV(hsvType: Int, newHsv: HSV) {
                binding.hueBarView.hsv = newHsv
                binding.saturationBarView.hsv = newHsv
                binding.brightnessBarView.hsv = newHsv
                presenter.changeHSV(newHsv)
            }

            override fun finishedToChangeHSV() {
                presenter.finishChangeColor()
                blockToMoveHsvSlider = false
            }
        }
        binding.hueBarView.listener = listener
        binding.saturationBarView.listener = listener
        binding.brightnessBarView.listener = listener

        // The buttons only call the presenter; the bars follow through the currentColor observer
        // below.
        binding.hueDecrementImageView.setOnClickListener { presenter.decrementHue() }
        binding.hueIncrementImageView.setOnClickListener { presenter.incrementHue() }
        binding.saturationDecrementImageView.setOnClickListener { presenter.decrementSaturation() }
        binding.saturationIncrementImageView.setOnClickListener { presenter.incrementSaturation() }
        binding.brightnessDecrementImageView.setOnClickListener { presenter.decrementBrightness() }
        binding.brightnessIncrementImageView.setOnClickListener { presenter.incrementBrightness() }

        binding.colorCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                // Only an exact length of six submits: a fifth character does nothing, the sixth
                // sends the text, and a seventh never does. No other check is made here.
                if (text.length == 6) {
                    presenter.onClickColorCodeDeside(text)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The steps start from the current color.
        presenter.editColorValueViewCreated()
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed.
        viewModel.currentColor.observe(viewLifecycleOwner, Observer { color ->
            if (blockToMoveHsvSlider) return@Observer

            val hsvColor = HSV.convert(color)
            binding.hueBarView.hsv = hsvColor
            binding.saturationBarView.hsv = hsvColor
            binding.brightnessBarView.hsv = hsvColor
        })

        return binding.root
    }

    companion object {
        fun createInstance() = EditColorValueFragment()
    }
}
