/*
 * Holds a PaletteDao behind the PaletteDaoMarker interface.
 */
package app.data2

import net.garvalor.norlalia.service.localdata.PaletteDao
import io.reactivex.rxjava3.core.Scheduler

class PaletteDaoHolder(
        val paletteDao: PaletteDao,
        scheduler: Scheduler) : PaletteDaoMarker {

}
