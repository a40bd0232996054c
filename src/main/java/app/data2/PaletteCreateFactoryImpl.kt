/*
 * Builds a Single from a title, colors and an optional bitmap. A task made from these values and
 * this runs through SingleCreate, subscribed on scheduler.
 */
package app.data2

import android.graphics.Bitmap
import net.garvalor.norlalia.service.localdata.PaletteDao
import reactive.Scheduler
import single.Single
import single.SingleCreate

class PaletteCreateFactoryImpl(
        val paletteDao: PaletteDao,
        val scheduler: Scheduler) : PaletteCreateFactory {

    override fun create(title: String, colors: String, bitmap: Bitmap?): Single<*> {
        val task = com.applovin.impl.mediation.debugger.ui.a.g_2(bitmap, title, colors, this)
        return SingleCreate<Any>(task).subscribeOn(scheduler)
    }
}
