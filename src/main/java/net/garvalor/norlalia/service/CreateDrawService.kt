/*
 * Declares creating a new canvas from size, palette, tag and ids, returning it as a Draw.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface CreateDrawService {
    fun execute(width: Int, height: Int, colors: String, userEventId: Int, tag: String, tortaNorId: Int, odaiId: Int): Single<Draw>
}
