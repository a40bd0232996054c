/*
 * Contract for deleting a stored animation by its id.
 */
package net.garvalor.norlalia.ui.draw.animation

interface DeleteAnimationService {
  fun execute(animationId: Int)
}
