/*
 * Declares an asynchronous loader for the application config, emitted as a Single.
 */
package account

import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig

interface ApplicationConfigSource {
    fun loadApplicationConfig(): io.reactivex.rxjava3.core.Single<NorlaliaApplicationConfig>
}
