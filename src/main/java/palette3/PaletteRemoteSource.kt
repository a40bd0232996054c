package palette3

import io.reactivex.rxjava3.core.Completable

/**
 * Server-side actions on a posted palette: deleting my own and reporting another's.
 */
interface PaletteRemoteSource {
    fun deleteRemote(id: Int): Completable

    fun updateRemote(id: Int, category: String): Completable
}
