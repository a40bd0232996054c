/*
 * Declares a call that yields request box settings for a boolean flag.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

interface FlagSource {
    fun fetchByFlag(flag: Boolean): io.reactivex.rxjava3.core.Single<NorlaliaRequestBoxSettings>
}
