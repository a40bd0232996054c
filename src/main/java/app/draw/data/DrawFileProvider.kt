/*
 * Supplies the file for a draw asynchronously as a Single.
 */
package app.draw.data

import io.reactivex.Single
import net.garvalor.norlalia.common.model.application.Draw
import java.io.File

interface DrawFileProvider {
    fun fetchDrawFile(draw: Draw): Single<File>
}
