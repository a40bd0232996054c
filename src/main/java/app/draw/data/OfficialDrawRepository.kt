package app.draw.data

import app.api.ApiErrors
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.extension.isGif

/**
 * TortaNor => Draw
 */
class OfficialDrawRepository(
    private val plainDrawCreator: OfficialDrawCreator,
    private val imageDrawCreator: OfficialDrawCreator,
    private val scheduler: Scheduler
) : OfficialDrawSource {
    override fun createDraw(
        tortaNor: NorlaliaTortaNor,
        selectedTortaNorTag: String?
    ): Single<Draw> {
        // An event whose imageUrl is a GIF goes to imageDrawCreator (the animation creator); anything
        // else goes to plainDrawCreator.
        return ApiErrors.toResult((if (tortaNor.imageUrl.isGif())
            imageDrawCreator
        else
            plainDrawCreator).let {
                // Order follows create(): userEventId gets 0, tortaNorId gets the event id,
                // odaiId gets 0. Only one tag is ever passed.
                it.create(
                    tortaNor.canvasTitle,
                    tortaNor.layerImageUrls,
                    tortaNor.colorCodes,
                    listOf(selectedTortaNorTag ?: tortaNor.tag),
                    tortaNor.activeLayerIndex,
                    tortaNor.backgroundColorCode.color,
                    0,
                    tortaNor.id,
                    0
                )
            }).subscribeOn(scheduler)
    }
}
