/*
 * Declares a factory that builds a SingleTask from a DPDrawSize.
 */
package app.data2

import completable.SingleTask
import net.garvalor.norlalia.common.model.application.DPDrawSize

interface DrawSizeTaskFactory {
    fun create(drawSize: DPDrawSize): SingleTask
}
