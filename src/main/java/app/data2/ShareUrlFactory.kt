package app.data2

import net.garvalor.norlalia.common.model.application.NorlaliaUrl

/**
 * Tells which of the app's screens a shared link points at.
 */
interface ShareUrlFactory {
    fun create(url: String): NorlaliaUrl
}
