/*
 * Writes each size from the fragment's defaultSizeState into the label as width x height, such as
 * 640x480; update suspends while the collection lasts.
 */
package toolmenu

import app.databinding3.SwitchBaseBinding

class SizeLabelUpdater(
    private val fragment: SelectResizeMenuFragment,
    private val binding: SwitchBaseBinding
) {
    suspend fun update() {
        fragment.defaultSizeState.collect { size ->
            binding.sizeSpecificationValueTextView.text = "${size.width}x${size.height}"
        }
    }
}
