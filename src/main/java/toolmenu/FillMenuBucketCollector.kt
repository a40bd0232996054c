/*
 * Mirrors the fill mode from the shape view model onto the bucket and gradient tabs of the fill
 * menu. collect() subscribes to bucketMode and hands each FillType to a private sink, which
 * recolours both tabs and shows only the selected tab's highlight and options panel. Each BUCKET
 * or GRADIENT emission sets all eight views, so nothing from the previous value lingers. The sink
 * calls requireContext, which throws once the fragment is detached, so collection has to end
 * before that.
 */
package toolmenu

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.canvas.FillType
import app.databinding3.BucketGradientBinding
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R

internal class FillMenuBucketCollector(
    private val fragment: FillMenuDialogFragment,
    private val binding: BucketGradientBinding,
) {
    /**
     * Suspends for as long as bucketMode keeps emitting, feeding every value to one sink built for
     * this call.
     */
    internal suspend fun collect() {
        fragment.shapeViewModel.bucketMode.collect(BucketSelectionSink(binding, fragment))
    }

    private class BucketSelectionSink(
        private val binding: BucketGradientBinding,
        private val fragment: FillMenuDialogFragment,
    ) : FlowCollector<FillType> {
        override suspend fun emit(value: FillType) {
            // Values other than BUCKET and GRADIENT reach the else branch and leave the views as
            // the last handled value set them.
            when (value) {
                // The bucket tab takes the brand colour and shows its highlight and
                // optionsContainer, while the gradient tab is reset to text_primary with its
                // highlight and panel hidden.
                FillType.BUCKET -> {
                    binding.bucketImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.brand,
                        )
                    )
                    binding.bucketText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.brand,
                        )
                    )
                    binding.bucketSelectedView.isVisible = true
                    // optionsContainer belongs to the bucket tab and is always toggled opposite to
                    // gradientOptionsContainer, so one panel shows at a time.
                    binding.optionsContainer.isVisible = true
                    binding.gradientImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    binding.gradientText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    binding.gradientSelectedView.isVisible = false
                    binding.gradientOptionsContainer.isVisible = false
                }
                // The gradient branch swaps the roles of the bucket branch, view for view.
                FillType.GRADIENT -> {
                    binding.bucketImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    binding.bucketText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    binding.bucketSelectedView.isVisible = false
                    binding.optionsContainer.isVisible = false
                    binding.gradientImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.brand,
                        )
                    )
                    binding.gradientText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.brand,
                        )
                    )
                    binding.gradientSelectedView.isVisible = true
                    binding.gradientOptionsContainer.isVisible = true
                }
                else -> Unit
            }
        }
    }
}
