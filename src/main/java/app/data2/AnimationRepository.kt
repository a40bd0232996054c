package app.data2

import android.content.Context
import net.garvalor.norlalia.service.localdata.AnimationDao

class AnimationRepository(
    val context: Context,
    val scheduler: vg.n_2,
    val animationDao: AnimationDao
) : CanvasSizeFactory {
    override fun create(
        canvasWidth: Int,
        canvasHeight: Int
    ): gh.m_2<*> {
        // GifExporter gets this repository and the canvas size, and the scheduler is passed to d.
        return gh.a_2(GifExporter(this, canvasWidth, canvasHeight)).d(scheduler)
    }
}
