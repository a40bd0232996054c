/*
 * Mirrors one layer's opacity flow onto the layer menu's label and seek bar, showing opacity as a
 * transparency percentage.
 */
package animation.framemenu

import databinding.AnimationFrameSettingsBinding
import kotlinx.coroutines.flow.FlowCollector

class LayerProgressCoroutine(private val fragment: AnimationLayerMenuDialogFragment, private val binding: AnimationFrameSettingsBinding) {
  suspend operator fun invoke() {
    // The layer is looked up once from the list's current value, so collection stays on this
    // layer's flow; an index outside the list throws here.
    fragment.drawViewModel.layers.value[fragment.layerIndex].opacity.collect(LayerProgressCollector(binding))
  }

  // Shows the layer's opacity as a transparency percentage
  class LayerProgressCollector(private val binding: AnimationFrameSettingsBinding) : FlowCollector<Float> {
    /**
     * Opacity 0.75 gives (1 - 0.75) * 100 = 25, shown as 25%; toInt truncates, so 0.333 gives 66.
     */
    override suspend fun emit(value: Float) { val progress = ((1.0f - value) * 100).toInt()
      binding.labelTextView.text = "$progress%"
      binding.seekBar.progress = progress }
  }
}
