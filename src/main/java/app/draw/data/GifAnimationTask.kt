package app.draw.data

import com.bumptech.glide.Glide
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import net.garvalor.norlalia.common.model.application.Draw

/**
 * Loads the first image URL as a GIF (on the subscribing thread) and hands it to GifAnimationSaver,
 * which stores it and reports to the emitter.
 */
class GifAnimationTask(
    val owner: AnimationCreator,
    val imageUrls: List<String>,
    val colorCodes: List<NorlaliaColorCode>,
    val title: String,
    val tags: List<String>,
    val activeLayerIndex: Int,
    val backgroundColor: Int,
    val userEventId: Int,
    val tortaNorId: Int,
    val odaiId: Int,
) : SingleOnSubscribe<Draw> {
    override fun subscribe(emitter: SingleEmitter<Draw>) {
        val gif = Glide.with(owner.context).asGif().load(imageUrls.first()).submit().get()
        GifAnimationSaver(owner, colorCodes, title, tags, activeLayerIndex, backgroundColor, userEventId, tortaNorId, odaiId, emitter)
            .onResourceReady(gif, null)
    }
}
