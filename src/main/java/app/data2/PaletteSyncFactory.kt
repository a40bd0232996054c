package app.data2

import io.reactivex.rxjava3.core.Completable as SingleTask

/**
 * Returns a SingleTask that syncs palettes into local storage.
 */
interface PaletteSyncFactory {
    fun create(): SingleTask
}
