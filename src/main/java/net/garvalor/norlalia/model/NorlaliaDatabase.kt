package net.garvalor.norlalia.model

import net.garvalor.norlalia.database.PaletteDao
import org.koin.java.KoinJavaComponent

/**
 * The older palette lists' handle on the app's database: its palettes go through the PaletteDao
 * that Koin holds (the same table the editor's palettes use).
 */
object NorlaliaDatabase {
    @JvmStatic fun getDatabase(): NorlaliaDatabase = this

    fun paletteDao(): PaletteDao = KoinJavaComponent.get(PaletteDao::class.java)
}
