/*
 * Declares a factory that turns a Draw into a Single.
 */
package app.data2

import net.garvalor.norlalia.common.model.application.Draw
import io.reactivex.rxjava3.core.Single

interface DrawSaveFactory {
    fun create(draw: Draw): Single<*>
}
