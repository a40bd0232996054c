/*
 * Each call returns a new Float array of nulls whose length equals the number of flows.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow

class FloatArrayFactory(@JvmField val flows: Array<Flow<Float>>) :
  Lambda<Array<Float?>>(0), Function0<Array<Float?>> {
  override fun invoke() = arrayOfNulls<Float>(flows.size)
}
