package app.data2

import io.reactivex.rxjava3.core.Single

/**
 * Exports the animation with the first value as id, scaled by the second, and emits the file's Uri.
 */
interface AnimationExporter {
    fun exportGif(animationId: Int, scale: Int): Single<*>
}
