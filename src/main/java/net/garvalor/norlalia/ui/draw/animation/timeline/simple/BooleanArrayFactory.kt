/*
 * Zero-argument function that gives a new all-null Boolean array with one slot per entry of flows.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow

class BooleanArrayFactory(@JvmField val flows: Array<Flow<Boolean>>) :
  Lambda<Array<Boolean?>>(0), Function0<Array<Boolean?>> {
  override fun invoke(): Array<Boolean?> = arrayOfNulls(flows.size)
}
