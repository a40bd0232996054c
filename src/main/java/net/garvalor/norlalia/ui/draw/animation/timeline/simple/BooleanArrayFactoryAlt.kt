/*
 * Works like the other Boolean factory: each call returns a new all-null array sized to flows.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow

class BooleanArrayFactoryAlt(@JvmField val flows: Array<Flow<Boolean>>) :
  Lambda<Array<Boolean?>>(0), Function0<Array<Boolean?>> {
  override fun invoke(): Array<Boolean?> = arrayOfNulls(flows.size)
}
