/*
 * Declares turning an official event, with an optional chosen tag, into a new draw delivered as a
 * Single.
 */
package app.draw.data

import io.reactivex.Single
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.Draw

/**
 * TortaNor => Draw
 */
interface OfficialDrawSource {
    fun createDraw(tortaNor: NorlaliaTortaNor, selectedTortaNorTag: String?): Single<Draw>
}
