/*
 * Builds a Single that runs a GifAnimationTask with all the drawing inputs and passes this creator
 * as owner, so the task can reach its context and animationDao. The Single is wrapped by toResult
 * and subscribed on scheduler, so nothing runs until a subscriber arrives.
 */
package app.draw.data

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import app.api.toResult
import net.garvalor.norlalia.service.localdata.AnimationDao

/**
 * GifAnimationSaver reads context and animationDao through its owner reference.
 */
class AnimationCreator(
    val context: Context,
    val scheduler: Scheduler,
    val animationDao: AnimationDao,
) : OfficialDrawCreator {
    override fun create(
        title: String,
        imageUrls: List<String>,
        colorCodes: List<NorlaliaColorCode>,
        tags: List<String>,
        activeLayerIndex: Int,
        backgroundColor: Int,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int
    ) = Single.create(
        GifAnimationTask(
            owner = this@AnimationCreator,
            imageUrls = imageUrls,
            colorCodes = colorCodes,
            title = title,
            tags = tags,
            activeLayerIndex = activeLayerIndex,
            backgroundColor = backgroundColor,
            userEventId = userEventId,
            tortaNorId = tortaNorId,
            odaiId = odaiId,
        )
    ).toResult().subscribeOn(scheduler)
}
