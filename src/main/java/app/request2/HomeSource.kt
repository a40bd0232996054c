/*
 * Declares the parameterless load of request box settings, which HomeSourceImpl implements.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

interface HomeSource {
    fun fetchHome(): io.reactivex.rxjava3.core.Single<NorlaliaRequestBoxSettings>
}
