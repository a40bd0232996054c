/*
 * Declares a call that turns a TortaNor and an optional battle tag into a Draw.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface ImportTortaNorService {
    fun execute(tortaNor: TortaNor, battleTag: String?): Single<Draw>
}
