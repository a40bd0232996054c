package palette3

import io.reactivex.rxjava3.core.Completable
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette

/**
 * Saves a posted palette into the local database.
 */
interface PaletteDownloader {
    fun execute(palette: NorlaliaPalette): Completable
}
