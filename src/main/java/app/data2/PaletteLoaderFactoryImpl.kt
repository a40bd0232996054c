/*
 * Implements the memberless PaletteLoaderFactory, holding only a palette DAO and a scheduler.
 */
package app.data2

import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.service.localdata.PaletteDao

class PaletteLoaderFactoryImpl(val paletteDao: PaletteDao, val scheduler: Scheduler) : PaletteLoaderFactory
