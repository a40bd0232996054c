/*
 * Holds a seek bar in place: each progress change is reset to the value saved when the touch
 * began, and on release that value is committed as the layer's opacity, with no preview sent.
 */
package animation.framemenu

// Keeps the bar at the value it had when the touch started
class LayerSeekBarTouchListener(private val fragment: AnimationLayerMenuDialogFragment) : android.widget.SeekBar.OnSeekBarChangeListener {
  /**
   * Starts at 0, so any change that arrives before a touch begins resets the bar to 0.
   */
  private var lastProgress = 0

  public override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
    seekBar.progress = lastProgress
  }

  public override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {
    this.lastProgress = seekBar.progress
  }

  public override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
    seekBar.progress = this.lastProgress
    // With the bar restored, the commit writes the opacity from touch start; progress 30 commits
    // 0.7.
    fragment.layerViewModel.commit((100.0f - seekBar.progress)/100.0f, fragment.layerIndex)
  }
}
