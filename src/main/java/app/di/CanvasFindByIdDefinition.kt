/*
 * Registers a factory that calls CanvasDao.findById with the Int id passed at lookup, anew on
 * every resolution.
 */
package app.di

import net.garvalor.norlalia.service.localdata.CanvasDao
import org.koin.core.module.Module

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val CanvasFindByIdDefinition: Module.() -> Unit = {
    factory { (id: Int) ->
        get<CanvasDao>().findById(id)
    }
}
