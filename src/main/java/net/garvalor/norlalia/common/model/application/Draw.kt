/*
 * Serializable id paired with its kind; the factories set CANVAS or ANIMATION.
 */
package net.garvalor.norlalia.common.model.application

import java.io.Serializable

data class Draw(val id: Int, val drawType: DrawType) : Serializable {
  companion object {
    fun createDraw(id: Int): Draw = Draw(id, DrawType.CANVAS)
    fun createAnimation(id: Int): Draw = Draw(id, DrawType.ANIMATION)
  }
}
