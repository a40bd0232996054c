package app.draw.data

import app.api.ApiErrors
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.Draw
import util.ImageTypeChecker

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
        // An event whose imageUrl is an image goes to imageDrawCreator; anything else goes to
        // plainDrawCreator.
        return ApiErrors.handle((if (ImageTypeChecker.isImage(tortaNor.imageUrl))
            imageDrawCreator
        else
            plainDrawCreator).let {
                // Order follows create(): odaiId gets 0, tortaNorId gets the event id,
                // userEventId gets 0. Only one tag is ever passed.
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
