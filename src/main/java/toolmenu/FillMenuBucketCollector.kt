package toolmenu

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.canvas.DrawMode
import app.canvas.FillType
import app.databinding3.BucketGradientBinding
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R

internal class FillMenuBucketCollector(
    private val fragment: FillMenuDialogFragment,
    private val binding: BucketGradientBinding,
) {
    internal suspend fun collect() {
        fragment.shapeViewModel.drawMode.collect(BucketSelectionSink(binding, fragment))
    }

    private class BucketSelectionSink(
        private val binding: BucketGradientBinding,
        private val fragment: FillMenuDialogFragment,
    ) : FlowCollector<DrawMode> {
        /**
         * BUCKET and GRADIENT mirror each other: the chosen side gets the brand colour, its
         * highlight and its options, while the other side reverts to text_primary and is hidden.
         */
        override suspend fun emit(value: DrawMode) {
            // Any other fill type falls to else and leaves every view as the previous emission
            // left it.
            when (value.fillType) {
                FillType.BUCKET -> {
                    // Here bucketImage and diagonalTitle are tinted as the bucket option,
                    // pasteImage and patternTitle as the gradient option.
                    binding.bucketImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.brand,
                        )
                    )
                    binding.diagonalTitle.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.brand,
                        )
                    )
                    binding.bucketSelectedView.isVisible = true
                    binding.bucketOptionsContainer.isVisible = true
                    binding.pasteImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    binding.patternTitle.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    // Hiding the gradient views keeps only one options container visible at a
                    // time.
                    binding.gradientSelectedView.isVisible = false
                    binding.gradientOptionsContainer.isVisible = false
                }
                // Same views as the bucket branch, with brand and text_primary swapped.
                FillType.GRADIENT -> {
                    binding.bucketImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    binding.diagonalTitle.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_primary,
                        )
                    )
                    binding.bucketSelectedView.isVisible = false
                    binding.bucketOptionsContainer.isVisible = false
                    binding.pasteImage.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.brand,
                        )
                    )
                    binding.patternTitle.setTextColor(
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
