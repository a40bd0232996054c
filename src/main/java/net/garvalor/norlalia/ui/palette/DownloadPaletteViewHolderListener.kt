/*
 * Callbacks for reporting or deleting a palette, each given the whole palette.
 */
package net.garvalor.norlalia.ui.palette

import net.garvalor.norlalia.model.api.NorlaliaPalette

interface DownloadPaletteViewHolderListener {
    fun report(palette: NorlaliaPalette)
    fun delete(palette: NorlaliaPalette)
}
