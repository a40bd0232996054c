/*
 * Turns seek bar positions, read as transparency percentages, into layer opacity. While the bar
 * moves it sends a preview, and when the touch ends it commits the value.
 */
package animation.framemenu

class LayerSeekBarListener(private val fragment: AnimationLayerMenuDialogFragment) : android.widget.SeekBar.OnSeekBarChangeListener {
  public override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
    // progress below 1 is treated as 1 for the preview
    val progress = if (progress >= 1) progress else 1
    // Progress 25 gives (100 - 25) / 100 = 0.75 opacity; progress 0 is raised to 1 and previews as
    // 0.99.
    fragment.layerViewModel.updatePreview((100.0f - progress)/100.0f, fragment.layerIndex)
  }

  public override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}

  public override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
    // The commit is taken from the bar's progress at release, so 40 commits opacity 0.6.
    fragment.layerViewModel.commit((100.0f - seekBar.progress)/100.0f, fragment.layerIndex)
  }
}
