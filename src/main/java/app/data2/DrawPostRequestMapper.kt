package app.data2

import functions.Function
import net.garvalor.norlalia.common.model.application.Draw
import post.DrawPostRequest
import java.io.File

class DrawPostRequestMapper(
        val factory: DrawSaveFactoryImpl,
        val draw: Draw) : Function<File, DrawPostRequest> {

    /**
     * The request carries the written file plus the fields of the draw's compatible form.
     */
    override fun apply(file: File): DrawPostRequest {
        val compatible = factory.converter.toCompatible(draw)
        return DrawPostRequest(file, compatible.title, compatible.tags,
                compatible.isJoinedTortaNor || compatible.isJoinedUserEvent || compatible.isJoinedOdai,
                compatible.tortaNorId, compatible.userEventId, compatible.odaiId,
                compatible.palette.hexColors())
    }
}
