package app.data2

import io.reactivex.rxjava3.core.Completable

/**
 * Returns a Completable that syncs palettes into local storage.
 */
interface PaletteSyncFactory {
    fun create(): Completable
}
