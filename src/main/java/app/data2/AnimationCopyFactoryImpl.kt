package app.data2

import app.settings.ResourceProvider
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.AnimationDao
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import account.Clock

class AnimationCopyFactoryImpl(
        val animationDao: AnimationDao,
        val clock: Clock,
        val resourceProvider: ResourceProvider,
        val scheduler: Scheduler) : AnimationCopyFactory {

    /**
     * Copies the animation with its cells, layer options and frame options; the single is
     * subscribed on this.scheduler and yields the copy's Draw.
     */
    override fun create(id: Int): Single<*> {
        return Single.create<Any> { sink ->
            val animationCells = animationDao.findById(id)!!

            // The copy is stamped with the current time. Its stored id is read back through
            // findAtLast, so the newest row must be this copy.
            val copy = animationCells.animation.copy(clock.now())
            animationDao.insertAnimation(copy)

            val added = animationDao.findAtLast()!!.animation
            // The copied title is put into the copy_file_name format string.
            added.title = String.format(resourceProvider.getString(R.string.copy_file_name), added.title)
            animationDao.updateAnimation(added)

            // Cells, layer options and frame options are all re-pointed to the new animation
            // id. A row missed here stays only with the source animation.
            for (cell in animationCells.cells) {
                animationDao.insertAnimationCell(cell.copy(added.id))
            }
            for (options in animationCells.layerOptionsList) {
                animationDao.insertAnimationLayerOptions(options.copy(added.id))
            }
            for (frame in animationCells.frameOptionsList) {
                animationDao.insertAnimationFrameOptions(frame.copy(added.id))
            }

            sink.onSuccess(added.convertDraw())
        }.subscribeOn(this.scheduler)
    }
}
