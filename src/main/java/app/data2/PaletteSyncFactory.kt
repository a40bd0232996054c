package app.data2

import completable.SingleTask

/**
 * Returns a SingleTask that syncs palettes into local storage.
 */
interface PaletteSyncFactory {
    fun create(): SingleTask
}
