/*
 * Removes a stored animation by id, delegating to the animation DAO.
 */
package app.history

import net.garvalor.norlalia.service.localdata.AnimationDao

class AnimationDaoDeleter(private val animationDao: AnimationDao) : AnimationDeleter {
  override fun deleteAnimation(id: Int) {
    animationDao.deleteById(id)
  }
}
