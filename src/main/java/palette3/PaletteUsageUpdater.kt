/*
 * Records palette use by stamping lastUsedAt with the clock's time and saving the palette through
 * the DAO.
 */
package palette3

import account.Clock
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao

class PaletteUsageUpdater(
    private val paletteDao: PaletteDao,
    private val clock: Clock
) : PaletteUsage {
    override fun markUsed(id: Int) {
        // For an unknown id it returns without writing.
        val palette = paletteDao.findById(id) ?: return
        palette.lastUsedAt = clock.now()
        paletteDao.updateAll(palette)
    }
}
