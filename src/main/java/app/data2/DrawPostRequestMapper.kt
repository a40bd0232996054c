/*
 * Maps a written draw file to an UploadWorkInfo. The draw is resolved through factory.converter,
 * and its title, tags, event ids and palette hex colors travel with the file.
 */
package app.data2

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.application.Draw
import upload.UploadWorkInfo
import java.io.File

class DrawPostRequestMapper(
        val factory: DrawSaveFactoryImpl,
        val draw: Draw) : Function<File, UploadWorkInfo> {

    override fun apply(file: File): UploadWorkInfo {
        val compatible = factory.converter.resolve(draw)
        // The joined flag is true when the resolved draw has joined any one of tortaNor, the user
        // event or odai.
        return UploadWorkInfo(file, compatible.title, compatible.tags,
                compatible.isJoinedTortaNor || compatible.isJoinedUserEvent || compatible.isJoinedOdai,
                compatible.tortaNorId, compatible.userEventId, compatible.odaiId,
                compatible.palette.hexColors())
    }
}
