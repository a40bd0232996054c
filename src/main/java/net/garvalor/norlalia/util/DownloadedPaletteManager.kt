/*
 * Keeps an in-memory list of all downloaded palettes. The list is loaded from the database when
 * the object is first used, and it is reloaded whenever a DownloadedPaletteChangedEvent is posted
 * on the default EventBus.
 */
package net.garvalor.norlalia.util

import de.greenrobot.event.EventBus
import net.garvalor.norlalia.event.DownloadedPaletteChangedEvent
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.Palette

object DownloadedPaletteManager {
    var downloadedPalettes: List<Palette> = NorlaliaDatabase.getDatabase().paletteDao().findAll()

    init {
        EventBus.getDefault().register(this)
    }

    fun onEvent(event: DownloadedPaletteChangedEvent) {
        downloadedPalettes = NorlaliaDatabase.getDatabase().paletteDao().findAll()
    }
}
