/*
 * Holds one layer's visibility within an animation.
 */
package net.garvalor.norlalia.ui.draw.animation

class AnimationLayerOptions(
  val id: Int = 0,
  val animationId: Int,
  val layerIndex: Int,
  var isVisible: Boolean
) {

  /**
   * The copy keeps layer index and visibility for the new animation but gets the default id 0.
   */
  fun copy(animationId: Int): AnimationLayerOptions {
    return AnimationLayerOptions(
      animationId = animationId,
      layerIndex = layerIndex,
      isVisible = isVisible
    )
  }
}
