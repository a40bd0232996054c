/*
 * Declares exporting a Draw to a cache file, whatever its drawing type.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import java.io.File

interface CombineCacheDrawService {
    fun execute(draw: Draw): Single<File>
}
