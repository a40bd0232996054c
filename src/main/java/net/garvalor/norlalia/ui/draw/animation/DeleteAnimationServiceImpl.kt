/*
 * Deletes an animation by passing the id straight to the DAO's deleteById.
 */
package net.garvalor.norlalia.ui.draw.animation

import net.garvalor.norlalia.database.AnimationDao

class DeleteAnimationServiceImpl(private val animationDao: AnimationDao): DeleteAnimationService {
  override fun execute(animationId: Int) {
    animationDao.deleteById(animationId)
  }
}
